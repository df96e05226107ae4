package app.transport

/** A counted handle on a remote VBinder object, see app.elvilio.SharedHandle. */
typealias RemoteBinder = app.elvilio.SharedHandle
