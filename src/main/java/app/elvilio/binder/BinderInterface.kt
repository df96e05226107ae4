package app.elvilio.binder

import app.elvilio.ServiceRegistry

/** VBinder base interface under the name IClipboardService and IAdbProxy extend. */
interface BinderInterface : ServiceRegistry.Mapper
