package app.elvilio

import app.usb3.UsbDeviceManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first

private class EngineLaunchCoroutine(val engine: UsbDeviceManager, val caseIndex: Int) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                engine.state.emit(false)
            }

            1 -> {
                engine.connectingState.first { !it }
                engine.close()
            }

            else -> {
                engine.scope.coroutineContext[Job]!!.join()
            }
        }
    }
}
