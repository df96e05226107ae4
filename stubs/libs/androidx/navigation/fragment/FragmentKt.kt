// Stand-in for androidx.navigation:navigation-fragment-ktx, which the Maven registry does not
// serve: the one extension the code calls, over navigation-fragment's NavHostFragment.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
