package app.elvilio

import remote.RemoteService

/**
 * VBinder base interface under the name ManagementStub implements: descriptor, handle, close and
 * the call entry, as in [RemoteService].
 */
interface ServiceLifecycle : RemoteService
