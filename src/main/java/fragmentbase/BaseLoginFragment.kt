package fragmentbase

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** Base of the device login screens (PIN, pattern, password): a fragment with its layout. */
abstract class BaseLoginFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    // Fragment members under the obfuscated names the login helpers call (app/device).
    /** requireActivity */
    fun N(): androidx.fragment.app.FragmentActivity = requireActivity()

    /** requireContext */
    fun O(): android.content.Context = requireContext()

    /** getActivity */
    fun i(): androidx.fragment.app.FragmentActivity? = activity
}
