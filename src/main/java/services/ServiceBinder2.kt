package services

/** The device's service manager ([app.vbinder.ServiceBinder2]) under the name PingServiceProxy2 uses. */
typealias ServiceBinder2 = app.vbinder.ServiceBinder2
