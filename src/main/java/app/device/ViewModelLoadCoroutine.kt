/*
 * Collects the view model's authStatus flow until this coroutine is cancelled.
 */
package app.device

suspend fun ViewModelLoadCoroutine(fragment: AddDeviceDialogFragment) {
    fragment.viewModel.authStatus.collect(A7.B_2(6, fragment))
}
