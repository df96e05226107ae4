package u3

import app.elvilio.ServiceRegistry

/**
 * The VBinder base of the device's notification interfaces (INotificationCtrl,
 * INotificationService): an implementor names its descriptor as a property.
 */
interface a : ServiceRegistry.Mapper {
    val descriptor: String

    override fun descriptor(): String = descriptor
}
