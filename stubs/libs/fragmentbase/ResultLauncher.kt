// androidx.activity.result.ActivityResultLauncher (of an Intent) under the name the code calls.
package fragmentbase

typealias ResultLauncher = androidx.activity.result.ActivityResultLauncher<android.content.Intent>
