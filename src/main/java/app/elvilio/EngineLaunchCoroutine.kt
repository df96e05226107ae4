/*
 * Runs one of three suspend steps against a UsbDeviceManager, chosen by caseIndex, as a block that
 * can be launched in a CoroutineScope. Case 0 emits false to connectingState, and case 1 waits for
 * a false value and then closes the manager. Any other index waits for the manager scope's Job to
 * finish.
 */
package app.elvilio

import app.usb3.UsbDeviceManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first

class EngineLaunchCoroutine(val engine: UsbDeviceManager, val caseIndex: Int) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                engine.connectingState.emit(false)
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

    /** The form the Java callers launch: (manager, completion, case). */
    constructor(engine: UsbDeviceManager, unused: Any?, caseIndex: Int) : this(engine, caseIndex)

    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run()
}
