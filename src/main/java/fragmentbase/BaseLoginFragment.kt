package fragmentbase

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** Base of the device login screens (PIN, pattern, password): a fragment with its layout. */
abstract class BaseLoginFragment(@LayoutRes layoutId: Int) : Fragment(layoutId)
