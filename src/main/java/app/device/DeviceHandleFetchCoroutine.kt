package app.device

import app.log.Logger

suspend fun DeviceHandleFetchCoroutine(
    host: DeviceConnectionFragment
) {
    try {
        // Collector index 2; usbName uses 0 and androidSn uses 1.
        host.deviceConfig.sku.collect(
            DeviceStateCollector(host, 2)
        )
    } catch (exception: Exception) {
        Logger.error(
            host.createLogger(),
            "获取设备名称失败: ${exception.message}"
        )
    }
}
