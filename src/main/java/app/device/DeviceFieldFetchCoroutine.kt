package app.device

import app.common.Logger2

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
        Logger2.error(
            host.createLogger(),
            "获取设备名称失败: ${exception.message}"
        )
    }
}
