package app.device

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.common.Logger2
import app.usb.ClientViewModel
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.R
import device.FragmentName
import device.MainAction

open class ViewModelFragment : Fragment() {
    @JvmField
    var viewModel: ClientViewModel? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Any failure here is logged and viewModel stays null. onResume then tries again.
            viewModel = ((context as Activity).application as ClientApplication).viewModel
        } catch (e: Exception) {
            Log.e(logTag(), "onAttach: 初始化 viewModel 失败", e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so its fields survive.
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    fun logTag(): String = javaClass.simpleName

    fun createLogger(): Logger2 {
        return Logger2(logTag())
    }

    val logger: Logger2 by lazy { createLogger() }

    /** The view model under the name the screens read it by. */
    val deviceManager: ClientViewModel?
        get() = viewModel

    fun <I, O> registerForResult(
        callback: ActivityResultCallback<O>,
        contract: ActivityResultContract<I, O>,
    ): ActivityResultLauncher<I> = registerForActivityResult(contract, callback)

    /** Runs a main-screen action; DeviceHome is the device screen reached from the wait screen. */
    fun performAction(action: MainAction) {
        when (action) {
            is MainAction.ShowFragment -> when (action.name) {
                FragmentName.DeviceHome -> NavHostFragment.findNavController(this)
                    .navigate(R.id.action_waitForElviLioFragment_to_mainFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This only retries when onAttach failed to set it.
        if (viewModel == null) {
            try {
                viewModel = (requireActivity().application as ClientApplication).viewModel
            } catch (e: Exception) {
                Log.e(logTag(), "onResume: 重新初始化 viewModel 失败", e)
            }

        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach, so subclasses must handle a null viewModel.
        viewModel = null
    }
}
