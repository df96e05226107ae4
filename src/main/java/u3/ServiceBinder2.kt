package u3

/** The device's service manager ([app.vbinder.ServiceBinder2]: getService(name)) under the name the power tasks use. */
typealias ServiceBinder2 = app.vbinder.ServiceBinder2
