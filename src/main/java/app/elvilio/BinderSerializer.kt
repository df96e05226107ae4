/*
 * Converts service objects to and from a wire record made of a descriptor string and a handle id,
 * using the dispatcher the calling thread has put in currentDispatcher. Serializing writes the
 * descriptor and id of an object that already has a handle. Any other object is registered in the
 * dispatcher's localHandles under a new id at or below zero. Deserializing wraps a non-negative id
 * in the descriptor's "$Proxy" class around a shared RemoteHandle, and hands any other id to
 * resolveHandle. The thread-local must be set before either call, or the !! throws a
 * NullPointerException.
 */
package app.elvilio

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.random.Random
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.primaryConstructor

open class BinderSerializer : KSerializer<ServiceRegistry.Mapper> {
    companion object {
        @JvmField
        val currentDispatcher = ThreadLocal<BinderDispatcher>()
    }

    override fun deserialize(decoder: Decoder): ServiceRegistry.Mapper {
        val value = decoder.decodeSerializableValue(SerializableInterface.serializer())
        val dispatcher = currentDispatcher.get()!!
        if (value.handleId >= 0) {
            // Non-negative handles belong to the remote side: build the matching "$Proxy" class around them
            val proxyClass = ProxyBytecodeLoader.loadClass(value.descriptor + "\$Proxy")
            require(proxyClass.isSubclassOf(ServiceRegistry.Mapper::class) && proxyClass.isSubclassOf(NativeHandle::class)) {
                "Not a binder proxy class: ${value.descriptor}\$Proxy"
            }
            val constructor = proxyClass.primaryConstructor!!
            val target = currentDispatcher.get()!!
            val owner = currentDispatcher.get()!!
            val handleId = value.handleId
            // Locking remoteHandles makes the lookup and the insert one step, so two decodes of
            // the same id share a single RemoteHandle instead of each registering its own.
            val remote = synchronized(owner.remoteHandles) {
                val existing = owner.remoteHandles[handleId]
                if (existing != null) {
                    RemoteBinder(existing)
                } else {
                    val handle = RemoteHandle(handleId, RemoteHandleCleanup(owner, handleId))
                    owner.remoteHandles[handleId] = handle
                    RemoteBinder(handle)
                }
            }
            // The proxy's primary constructor takes the dispatcher and then the RemoteBinder,
            // matching the shape of PingServiceProxy(dispatcher, remote).
            return constructor.call(target, remote) as ServiceRegistry.Mapper
        }
        // Ids below zero go to the dispatcher's resolveHandle, and serialize registers local
        // objects under ids it has made non-positive.
        return currentDispatcher.get()!!.resolveHandle(value.handleId) as ServiceRegistry.Mapper
    }

    override fun serialize(encoder: Encoder, value: ServiceRegistry.Mapper) {
        // An object that already carries a handle, such as a proxy, is written with its own
        // descriptor and id, and nothing is added to localHandles.
        if (value is NativeHandle) {
            encoder.encodeSerializableValue(
                SerializableInterface.serializer(),
                SerializableInterface(
                    value.descriptor(),
                    value.nativeHandle()
                )
            )
        } else {
            val descriptor = value.descriptor()
            val dispatcher = currentDispatcher.get()!!
            // Local objects get a fresh negative handle id
            var id = Random.nextLong()
            if (id >= 0) {
                id = -id
            }
            // Draws again while the id is already in localHandles, so an existing registration is
            // not overwritten.
            while (id != 0L && dispatcher.localHandles.containsKey(id)) {
                id = Random.nextLong()
                if (id >= 0) {
                    id = -id
                }
            }
            synchronized(dispatcher.localHandles) {
                dispatcher.localHandles[id] = value
            }
            encoder.encodeSerializableValue(
                SerializableInterface.serializer(),
                SerializableInterface(
                    descriptor,
                    id
                )
            )
        }
    }

    override val descriptor: SerialDescriptor
        get() = SerializableInterface.serializer().descriptor
}
