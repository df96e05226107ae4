package app.ipc

/** VBinder base interface under the name CamService extends, see remote.RemoteService. */
interface RemoteService : remote.RemoteService
