/*
 * Collects the view model's device list with a kind 1 collector, suspending for as long as that
 * collection lasts.
 */
package floatingbutton

import com.fennetix.elvilio.client.app.ui.widget.FloatingButton

class ObserveButtonState(private val button: FloatingButton) {
    suspend fun observe() {
        button.viewModelOf().devices.collect(FloatingButtonCollector(button, 1))
    }
}
