package app.elvilio

import android.os.ParcelFileDescriptor
import android.system.Os
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A shared-folder file opened for the device (SharedFolderProvider2.writeFile): the local
 * IFuseFile over the ParcelFileDescriptor the provider opened, with positioned reads and writes.
 * Codes as FuseFileProxy sends them: 1 open, 2 read, 3 write, 4 flush, 5 getSize, 6 truncate.
 */
class FuseFileHandle(h: ParcelFileDescriptor) : FileHandle(h), IFuseFile, AutoCloseable {
    override val interfaceDescriptor: String get() = "com.fennetix.elvilio.sharedfolder.IFuseFile"

    override suspend fun transact(code: Int, args: Array<Any?>): Any? =
        suspendCoroutineUninterceptedOrReturn { c -> FuseFileStub.dispatch(this, code, args, CallContext(c)) }

    // The descriptor is already open; 0 reports success.
    override suspend fun open(): Long = 0L

    override suspend fun read(offset: Long, count: Int): ByteArray = withContext(Dispatchers.IO) {
        val buffer = ByteArray(count)
        val read = Os.pread(h.fileDescriptor, buffer, 0, count, offset)
        if (read == count) buffer else buffer.copyOf(maxOf(read, 0))
    }

    // A positioned write through a channel on the descriptor (it stays open: the stream does not own it).
    override suspend fun write(offset: Long, data: ByteArray): Int = withContext(Dispatchers.IO) {
        java.io.FileOutputStream(h.fileDescriptor).channel.write(java.nio.ByteBuffer.wrap(data), offset)
    }

    override suspend fun flush() = withContext(Dispatchers.IO) {
        Os.fsync(h.fileDescriptor)
    }

    // The length through a channel on the descriptor, as write does.
    override suspend fun getSize(): Long =
        withContext(Dispatchers.IO) { java.io.FileInputStream(h.fileDescriptor).channel.size() }

    // ServiceCoroutine case 0 sets the length (ftruncate) and returns 0.
    override suspend fun truncate(size: Int): Int = withContext(Dispatchers.IO) {
        ServiceCoroutine(0, this@FuseFileHandle, size).invokeSuspend() as Int
    }

    override fun close() {
        h.close()
    }
}
