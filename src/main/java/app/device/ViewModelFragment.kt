package app.device

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import app.common.Logger2
import app.usb.ClientViewModel
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.R
import device.FragmentName
import device.MainAction

open class ViewModelFragment : Fragment() {
    @JvmField var viewModel: ClientViewModel? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        m = arguments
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

    /** The tag under the call form the screens use. */
    fun logTag(): String = logTag

    /** One logger per screen, made on first use. */
    val logger: Logger2 by lazy { createLogger() }

    fun logger(): Logger2 = logger

    /** getContext (app/task FocusChangeHandler, HomeNavigationJob). */
    fun i(): android.content.Context? = context

    /** The view model under the name the screens read it by; null while detached. */
    val deviceManager: ClientViewModel?
        get() = viewModel

    /** Fragment.registerForActivityResult with the callback first, as the screens call it. */
    fun <I, O> registerForResult(
        callback: ActivityResultCallback<O>,
        contract: ActivityResultContract<I, O>,
    ): ActivityResultLauncher<I> = registerForActivityResult(contract, callback)

    // Fragment members under the obfuscated names the Java callers use on the screens.
    /** requireActivity */
    fun N(): FragmentActivity = requireActivity()

    /** requireContext */
    fun O(): Context = requireContext()

    /** getString */
    fun n(resId: Int): String = getString(resId)

    /** getLayoutInflater */
    fun j(): android.view.LayoutInflater = layoutInflater

    /** The arguments field (mArguments) under the compiled name; kept in step by setArguments and onAttach. */
    @JvmField var m: Bundle? = null

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        m = args
    }

    /** The view model under the getter form the Java screens call. */
    fun getViewModel(): ClientViewModel? = viewModel

    /** startActivity */
    fun S(intent: Intent) = startActivity(intent)

    /** startActivityForResult */
    @Suppress("DEPRECATION")
    fun T(intent: Intent, requestCode: Int) = startActivityForResult(intent, requestCode)

    /** getActivity */
    fun g(): FragmentActivity? = activity

    /** getViewLifecycleOwner */
    fun o(): LifecycleOwner = viewLifecycleOwner

    /** isAdded */
    fun q(): Boolean = isAdded

    /** logTag under the compiled name (Java callers: EventHandler kind 9). */
    fun V(): String = logTag

    /** Fragment.setArguments under the compiled name. */
    fun R(args: Bundle?) {
        arguments = args
    }

    /** Runs an action of the main screen: DeviceHome is the device screen reached from the wait screen. */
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
