/*
 * Registers a ViewModelObserver with mode 5 on the client event source held by ServiceRegistry.
 */
package app.ui2

import com.fennetix.elvilio.client.app.ClientAppMainActivity

suspend fun serviceStartCoroutine(activity: ClientAppMainActivity) {
    unnamed.ServiceRegistry.getInstance().client.events().b(ViewModelObserver(activity, 5))
}
