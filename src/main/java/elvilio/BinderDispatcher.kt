package elvilio

/** app.elvilio.BinderDispatcher under the package the persist-log proxies import it from. */
typealias BinderDispatcher = app.elvilio.BinderDispatcher
