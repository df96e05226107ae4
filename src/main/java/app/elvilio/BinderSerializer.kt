package app.elvilio

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.vbinder.VBinderInterface
import kotlin.random.Random
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.primaryConstructor

open class BinderSerializer : KSerializer<VBinderInterface> {
    companion object {
        @JvmField
        val currentDispatcher = ThreadLocal<BinderDispatcher>()
    }

    override fun deserialize(decoder: Decoder): VBinderInterface {
        val value = decoder.decodeSerializableValue(SerializableInterface.Companion.serializer()) as SerializableInterface
        val dispatcher = currentDispatcher.get()!!
        if (value.handle >= 0) {
            // Non-negative handles belong to the remote side: build the matching "$Proxy" class around them
            val proxyClass = ClassRegistry.typeMap[value.descriptor + "\$Proxy"] as KClass<*>?
                ?: throw IllegalArgumentException("Unknown binder proxy: ${value.descriptor}\$Proxy")
            require(proxyClass.isSubclassOf(VBinderInterface::class) && proxyClass.isSubclassOf(NativeHandle::class)) {
                "Not a binder proxy class: ${value.descriptor}\$Proxy"
            }
            val constructor = proxyClass.primaryConstructor!!
            val target = currentDispatcher.get()!!
            val owner = currentDispatcher.get()!!
            val handleId = value.handle
            val remote = synchronized(owner.cache) {
                val existing = owner.cache[handleId] as CallbackSlot?
                if (existing != null) {
                    SharedHandle(existing)
                } else {
                    // The last close drops the slot and tells the device to destroy its handle.
                    val handle = CallbackSlot(handleId) {
                        synchronized(owner.cache) { owner.cache.remove(handleId) }
                        owner.receiveScope.launch { TimedCommandSender(owner, handleId).invokeSuspend() }
                        Unit
                    }
                    owner.cache[handleId] = handle
                    SharedHandle(handle)
                }
            }
            return constructor.call(target, remote) as VBinderInterface
        }
        return currentDispatcher.get()!!.resolveHandle(value.handle) as VBinderInterface
    }

    override fun serialize(encoder: Encoder, value: VBinderInterface) {
        if (value is NativeHandle) {
            encoder.encodeSerializableValue(
                SerializableInterface.Companion.serializer(),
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
            while (id != 0L && dispatcher.handles.containsKey(id)) {
                id = Random.nextLong()
                if (id >= 0) {
                    id = -id
                }
            }
            synchronized(dispatcher.handles) {
                dispatcher.handles[id] = value
            }
            encoder.encodeSerializableValue(
                SerializableInterface.Companion.serializer(),
                SerializableInterface(
                    descriptor,
                    id
                )
            )
        }
    }

    override val descriptor: SerialDescriptor
        get() = SerializableInterface.Companion.serializer().descriptor
}
