package app.device

import app.log.Logger

suspend fun DeviceFieldFetchCoroutine(
    host: DeviceConnectionFragment
) {
    // Any Exception from collection is logged and swallowed; the message reuses the device-name
    // text.
    try {
        host.deviceConfig.androidSn.collect(
            DeviceStateCollector(host, 1)
        )
    } catch (exception: Exception) {
        Logger.error(
            host.createLogger(),
            "获取设备名称失败: ${exception.message}"
        )
    }
}
