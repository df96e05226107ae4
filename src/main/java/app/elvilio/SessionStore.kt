package app.elvilio

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * What ContextStateLoaderJob reads from the store it observes: the state holder (its loadState and
 * the device controller), and the callback taking each (status, active) pair of the selected
 * device. Only the members that job calls.
 */
interface SessionStore {
    val stateHolder: Holder

    fun onDeviceStateChanged(context: Context, state: Pair<Any?, Boolean>)

    interface Holder {
        fun loadState(context: Context)

        val controller: Controller
    }

    interface Controller {
        val repository: Repository

        val selectedDevice: Device?
    }

    interface Repository {
        val devices: StateFlow<List<Device>>
    }

    interface Device {
        val id: Any?

        val state: DeviceState?
    }

    interface DeviceState {
        val status: Flow<Any?>

        val active: Flow<Boolean>
    }
}
