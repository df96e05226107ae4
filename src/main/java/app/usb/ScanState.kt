package app.usb

/**
 * Scan / auth status carried by ClientViewModel.authStatus. Screens switch on ordinals
 * (ViewModelObserver: 0, 1, 8, 13, 14; DispatchLambda kind 6: 0), so the order is fixed.
 * Ordinals 9-12 are read by no caller and their names are not known; they only hold the places.
 */
enum class ScanState {
    NONE,
    START_SCAN,
    HOST_AUTH_START,
    HOST_AUTH_SUCCESS,
    HOST_AUTH_FAIL,
    USER_AUTH_START,
    USER_AUTH_SUCCESS,
    USER_AUTH_FAIL,
    FOUND_DEVICE,
    UNUSED_9,
    UNUSED_10,
    UNUSED_11,
    UNUSED_12,
    INIT_BOOT,
    DONE,
}
