package app.persistlog

import app.elvilio.NativeHandle
import app.elvilio.ServiceRegistry

/**
 * The VBinder contract of the device's persist-log service objects as their proxies write it: the
 * descriptor as a property, the call entry as dispatch, the handle as a property and a finalize
 * that releases it. Each defaults the VBinder member of the same meaning.
 */
interface PersistLogInterface : ServiceRegistry.Mapper, NativeHandle {
    val descriptor: String

    override fun descriptor(): String = descriptor

    suspend fun dispatch(code: Int, args: Array<out Any?>): Any?

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? = dispatch(code, args)

    val nativeHandle: Long

    override fun nativeHandle(): Long = nativeHandle

    /** Releases the remote handle when the proxy is collected. */
    fun finalize()
}

/** com.fennetix.elvilio.persist_log.IPersistLogService: code 1 hands out the captured log. */
interface PersistLogService : PersistLogInterface

/** com.fennetix.elvilio.persist_log.ICapturedPersistLog: code 1 hands out its file. */
interface CapturedPersistLog : PersistLogInterface

/** com.fennetix.elvilio.persist_log.ICapturedPersistLogFile: code 1 reads the bytes of one part. */
interface CapturedPersistLogFile : PersistLogInterface
