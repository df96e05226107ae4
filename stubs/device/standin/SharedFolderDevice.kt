// Stand-in of the device OS's side of the phone's shared folder, served next to PhoneServicesDevice:
// "sharedFolderService" (ISharedFolderService: 1 setProvider(provider)) keeps the app's provider,
// and the device's file system calls it as ISharedFolderProvider (1 roots, 2 stat, 3 list(path,
// sort order), 4 open(path, mode) -> IFuseFile, 5 create(parent, mime, name), 6 delete, 7 rename(path,
// name), 8 move, 9 copy); an opened file is read (IFuseFile 2 read(offset, count)), written
// (3 write(offset, bytes)) and sized (5 getSize) through the handle the app gave it.
package standin

import app.elvilio.BinderCallResponse
import app.elvilio.DocumentMetadata
import app.elvilio.DocumentsMetadata

class SharedFolderDevice(private val phone: PhoneServicesDevice) {
    /** The app's shared-folder provider (its handle), once the app registered it. */
    @Volatile
    var provider: Long? = null

    init {
        phone.link.services.add("sharedFolderService", 23, "com.fennetix.elvilio.sharedfolder.ISharedFolderService") { code, args ->
            if (code != 1) throw IllegalArgumentException("Unknown method")
            provider = phone.handleOf(args[0]!!)
            Unit
        }
    }

    private fun call(code: Int, vararg args: Any?): BinderCallResponse = phone.link.call(provider!!, code, *args)

    /** The names in [path] (the folder's own root is "/"), null when the app has no folder; throws when the call fails. */
    fun list(path: String): List<String>? =
        (answer(call(3, path, "_display_name")) as DocumentsMetadata?)?.items?.map { (it as DocumentMetadata).displayName }

    /** Creates the file [name] in [parent]; its path. */
    fun create(parent: String, name: String): String = answer(call(5, parent, "text/plain", name)) as String

    /** The whole content of [path], read from the file the app opened for the device. */
    fun read(path: String): ByteArray {
        val file = open(path, "r")
        val bytes = mutableListOf<Byte>()
        while (true) {
            val chunk = answer(phone.link.call(file, 2, bytes.size.toLong(), 4096)) as ByteArray
            if (chunk.isEmpty()) return bytes.toByteArray()
            bytes.addAll(chunk.toList())
        }
    }

    /** Writes [data] over the content of [path]; the count the app wrote. */
    fun write(path: String, data: ByteArray): Int = answer(phone.link.call(open(path, "w"), 3, 0L, data)) as Int

    /** The size of [path], as the file the app opened for the device reports it. */
    fun size(path: String): Long = answer(phone.link.call(open(path, "r"), 5)) as Long

    /** Renames [path] to [name]; the new path. */
    fun rename(path: String, name: String): String? = answer(call(7, path, name)) as String?

    fun delete(path: String) = answer(call(6, path))

    /** A raw call of the provider, for the failures the tests look at. */
    fun open(path: String, mode: String): Long = phone.handleOf(answer(call(4, path, mode))!!)

    /** The call's result, or its failure thrown on the device. */
    private fun answer(response: BinderCallResponse): Any? =
        if (response.success) response.data else throw IllegalStateException("app failed the call", response.exception)
}
