package app.device

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import app.common.Logger2
import app.usb.ClientViewModel
import com.fennetix.elvilio.client.app.ClientApplication

open class ViewModelFragment : Fragment() {
    var viewModel: ClientViewModel? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Any failure here is logged and viewModel stays null. onResume then tries again.
            viewModel = ((context as Activity).application as ClientApplication).getViewModel()
        } catch (e: Exception) {
            Log.e(logTag, "onAttach: 初始化 viewModel 失败", e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so its fields survive.
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    val logTag: String
        get() = javaClass.simpleName

    fun createLogger(): Logger2 {
        return Logger2(logTag)
    }

    override fun onResume() {
        super.onResume()
        // This only retries when onAttach failed to set it.
        if (viewModel == null) {
            try {
                viewModel = (requireActivity().application as ClientApplication).getViewModel()
            } catch (e: Exception) {
                Log.e(logTag, "onResume: 重新初始化 viewModel 失败", e)
            }

        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach, so subclasses must handle a null viewModel.
        viewModel = null
    }
}
