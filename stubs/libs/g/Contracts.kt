// androidx.activity.result.contract.ActivityResultContracts (d_2 = RequestMultiplePermissions,
// f_2 = StartActivityForResult) under the names the code calls; both classes are final, so the
// names are functions that make one.
package g

import androidx.activity.result.contract.ActivityResultContracts

fun d_2() = ActivityResultContracts.RequestMultiplePermissions()

fun f_2() = ActivityResultContracts.StartActivityForResult()
