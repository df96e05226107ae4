package app.elvilio

import android.os.ParcelFileDescriptor
import android.system.Os
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A shared-folder file opened for the device: IFuseFile over the ParcelFileDescriptor the
 * provider opened, with positioned reads and writes.
 */
class FuseFileHandle(@JvmField val h: ParcelFileDescriptor) : IFuseFile {
    override fun descriptor(): String = "com.fennetix.elvilio.sharedfolder.IFuseFile"

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? = FuseFileStub.dispatch(this, code, args)

    // The descriptor is already open; 0 reports success.
    override suspend fun open(): Long = 0L

    override suspend fun read(offset: Long, count: Int): ByteArray = withContext(Dispatchers.IO) {
        val buffer = ByteArray(count)
        val read = Os.pread(h.fileDescriptor, buffer, 0, count, offset)
        if (read == count) buffer else buffer.copyOf(maxOf(read, 0))
    }

    override suspend fun write(offset: Long, data: ByteArray): Int = withContext(Dispatchers.IO) {
        Os.pwrite(h.fileDescriptor, data, 0, data.size, offset)
    }

    override suspend fun flush() = withContext(Dispatchers.IO) {
        Os.fsync(h.fileDescriptor)
    }

    override suspend fun getSize(): Long = withContext(Dispatchers.IO) {
        Os.fstat(h.fileDescriptor).st_size
    }

    override suspend fun truncate(offset: Int): Int = withContext(Dispatchers.IO) {
        ServiceCoroutine(0, this@FuseFileHandle, offset).invokeSuspend() as Int
    }
}
