package app.binder

import app.elvilio.ServiceRegistry

/** VBinder base interface under the name GnssService extends. */
interface RemoteInterface : ServiceRegistry.Mapper
