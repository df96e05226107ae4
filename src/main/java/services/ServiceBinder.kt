package services

/** The device's service manager ([app.vbinder.ServiceBinder2]) under the name PingServiceProxy2 casts to. */
typealias ServiceBinder = app.vbinder.ServiceBinder2
