package app.device

import app.log.Logger

suspend fun DeviceNameFetchCoroutine(
    host: DeviceConnectionFragment
) {
    // Any Exception from collection is logged and swallowed, so this returns normally.
    try {
        // Collector index 0; androidSn uses 1 and sku uses 2.
        host.deviceConfig.usbName.collect(
            DeviceStateCollector(host, 0)
        )
    } catch (exception: Exception) {
        Logger.error(
            host.createLogger(),
            "获取设备名称失败: ${exception.message}"
        )
    }
}
