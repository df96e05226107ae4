package app.elvilio

/** [BinderDispatcher] under the name ManagementStub casts its dispatcher to. */
typealias Proxy = BinderDispatcher
