package app.codecs

import app.elvilio.BinderSerializer
import app.elvilio.ClassRegistry
import app.elvilio.SerializableException
import app.elvilio.SerializableExceptionSerializer
import app.elvilio.SerializableStackTraceElement
import app.serialization.Codec
import app.vbinder.VBinderInterface
import java.util.Date
import kotlin.reflect.KClass
import kotlin.reflect.full.starProjectedType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

/**
 * Serializer of values whose class travels with them, as the VBinder call and response carry
 * them. Kind 1: a Date as epoch millis; kind 2: an exception as a SerializableException (class,
 * message, stack); kind 3: any value as {type, value}, the type being its wire name from
 * ClassRegistry (or the Kotlin class name), a binder object going through BinderSerializer.
 */
open class ValueCodec(private val kind: Int) : KSerializer<Any>, Codec {
    override val descriptor: SerialDescriptor = when (kind) {
        1 -> PrimitiveSerialDescriptor("java.util.Date", PrimitiveKind.LONG)
        2 -> SerializableExceptionSerializer.INSTANCE.descriptor
        else -> buildClassSerialDescriptor("ParamPolymorphic") {
            element("type", String.serializer().descriptor)
            element("value", buildClassSerialDescriptor("Any"))
        }
    }

    override fun descriptor(): SerialDescriptor = descriptor

    override fun decode(decoder: Decoder): Any = deserialize(decoder)

    override fun encode(encoder: Encoder, value: Any?) = serialize(encoder, value!!)

    override fun serialize(encoder: Encoder, value: Any) {
        when (kind) {
            1 -> encoder.encodeLong((value as Date).time)
            2 -> {
                val error = value as Throwable
                val stack = ArrayList<Any?>()
                for (frame in error.stackTrace) {
                    stack.add(SerializableStackTraceElement(frame.fileName, frame.className, frame.methodName, frame.lineNumber))
                }
                encoder.encodeSerializableValue(
                    SerializableExceptionSerializer.INSTANCE,
                    SerializableException(error.javaClass.name, error.message, stack)
                )
            }
            else -> encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, typeName(value))
                @Suppress("UNCHECKED_CAST")
                encodeSerializableElement(descriptor, 1, serializerOf(value) as KSerializer<Any>, value)
            }
        }
    }

    override fun deserialize(decoder: Decoder): Any {
        if (kind == 1) {
            return Date(decoder.decodeLong())
        }
        if (kind == 2) {
            val remote = decoder.decodeSerializableValue(SerializableExceptionSerializer.INSTANCE) as SerializableException
            val error = Exception("${remote.exceptionClass}: ${remote.exceptionMessage}")
            error.stackTrace = remote.exceptionStack.map {
                val frame = it as SerializableStackTraceElement
                StackTraceElement(frame.className ?: "", frame.methodName ?: "", frame.fileName, frame.lineNumber)
            }.toTypedArray()
            return error
        }
        return decoder.decodeStructure(descriptor) {
            var type = ""
            var result: Any? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> type = decodeStringElement(descriptor, 0)
                    1 -> result = decodeSerializableElement(descriptor, 1, serializerOf(type))
                    else -> throw kotlinx.serialization.SerializationException("Unknown element index $index")
                }
            }
            result ?: throw IllegalArgumentException("No value for $type")
        }
    }

    private companion object {
        val BUILTINS = listOf(
            Int::class, Long::class, Short::class, Byte::class, Boolean::class, Float::class, Double::class,
            String::class, ByteArray::class, IntArray::class, LongArray::class, Unit::class
        )
    }

    private fun typeName(value: Any): String {
        app.elvilio.ProxyBytecodeLoader.ensureRegistered()
        if (value is VBinderInterface) {
            return value.descriptor()
        }
        return ClassRegistry.typeCache[value::class] as String? ?: value::class.qualifiedName!!
    }

    private fun serializerOf(value: Any): KSerializer<*> =
        if (value is VBinderInterface) BinderSerializer() else serializer(value::class.starProjectedType)

    private fun serializerOf(type: String): KSerializer<*> {
        app.elvilio.ProxyBytecodeLoader.ensureRegistered()
        val kclass = ClassRegistry.typeMap[type] as KClass<*>?
            ?: BUILTINS.firstOrNull { it.qualifiedName == type }
            ?: Class.forName(type).kotlin
        if (kclass.java.isInterface && VBinderInterface::class.java.isAssignableFrom(kclass.java)) {
            return BinderSerializer()
        }
        return serializer(kclass.starProjectedType)
    }
}
