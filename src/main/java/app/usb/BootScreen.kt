package app.usb

/**
 * Screen the boot flow asks for, carried by ClientViewModel.bootStatus. DeviceListCollector moves
 * the pager to the current device on ordinals 0, 1, 2 and 7.
 */
enum class BootScreen {
    HOME,
    INIT,
    INIT_BOOT,
    ENTER_PASSWORD,
    ENTER_PIN,
    ENTER_PATTERN,
    RECOVERY_WITH_HOST_BINDING,
    WAIT_OS_READY,
    RECOVERY_WITHOUT_HOST_BINDING,
    BOOT_CONFIRMATION,
    PIN_CONFIRMATION,
    SEL_SRV_URL,
    HOST_PAIR_CNFM,
    DOWNLOAD_POLICIES,
}
