package device

/** Screens the main screen can show on request. */
enum class FragmentName {
    DeviceHome,
}
