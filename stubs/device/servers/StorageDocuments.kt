// Stand-in for the phone's storage documents provider (as ExternalStorageProvider serves a folder
// picked through ACTION_OPEN_DOCUMENT_TREE): the documents are the files under one directory, with
// ids "shared" for the directory and "shared/<relative path>" below it. It answers the documents
// contract on the real files: the document and children queries of tree URIs, the create, rename
// and delete calls DocumentsContract makes, and opening a file. It is a plain ContentProvider:
// Robolectric's resolver queries through the pre-O query form, which DocumentsProvider refuses.
package servers

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import java.io.File
import java.io.FileNotFoundException
import org.robolectric.Robolectric

class StorageDocuments : ContentProvider() {
    companion object {
        const val AUTHORITY = "standin.storage.documents"
        const val ROOT = "shared"

        /** The directory the provider serves. */
        lateinit var dir: File

        /** Serves [folder] under [AUTHORITY]; returns the tree URI a pick of [folder] hands the app. */
        fun install(folder: File): Uri {
            dir = folder
            Robolectric.buildContentProvider(StorageDocuments::class.java).create(ProviderInfo().apply { authority = AUTHORITY })
            return DocumentsContract.buildTreeDocumentUri(AUTHORITY, ROOT)
        }
    }

    private val columns = arrayOf(
        Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE, Document.COLUMN_DISPLAY_NAME,
        Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE
    )

    override fun onCreate() = true

    /** The file of a document URI of the picked tree; outside it, not found (as the system's tree check refuses it). */
    private fun fileOf(uri: Uri): File {
        val id = DocumentsContract.getDocumentId(uri)
        if (DocumentsContract.getTreeDocumentId(uri) != ROOT || (id != ROOT && !id.startsWith("$ROOT/"))) throw FileNotFoundException(id)
        return File(dir, id.removePrefix(ROOT))
    }

    private fun existing(uri: Uri) = fileOf(uri).takeIf { it.exists() } ?: throw FileNotFoundException(uri.toString())

    private fun uriOf(file: File): Uri =
        DocumentsContract.buildDocumentUriUsingTree(DocumentsContract.buildTreeDocumentUri(AUTHORITY, ROOT), "$ROOT/${file.relativeTo(dir).path}".removeSuffix("/"))

    private fun MatrixCursor.add(file: File) {
        val mime = if (file.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream"
        val flags = Document.FLAG_SUPPORTS_WRITE or Document.FLAG_SUPPORTS_DELETE or Document.FLAG_SUPPORTS_RENAME
        addRow(arrayOf(DocumentsContract.getDocumentId(uriOf(file)), mime, file.name, file.lastModified(), flags, file.length()))
    }

    /** A document's row, or its children's rows (by name) for a children URI. */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        MatrixCursor(columns).apply {
            val file = existing(uri)
            if (uri.lastPathSegment == "children") file.listFiles()!!.sortedBy { it.name }.forEach { add(it) } else add(file)
        }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode))

    /** DocumentsContract's calls: the document in extra "uri"; a new document's URI goes back in "uri". */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        @Suppress("DEPRECATION")
        val uri = extras!!.getParcelable<Uri>("uri")!!
        val result = when (method) {
            "android:createDocument" -> File(existing(uri), extras.getString(Document.COLUMN_DISPLAY_NAME)!!).also {
                if (!(if (extras.getString(Document.COLUMN_MIME_TYPE) == Document.MIME_TYPE_DIR) it.mkdir() else it.createNewFile())) throw FileNotFoundException(it.name)
            }
            "android:renameDocument" -> File(existing(uri).parentFile, extras.getString(Document.COLUMN_DISPLAY_NAME)!!).also {
                if (!existing(uri).renameTo(it)) throw FileNotFoundException(it.name)
            }
            "android:deleteDocument" -> null.also { if (!existing(uri).deleteRecursively()) throw FileNotFoundException(uri.toString()) }
            else -> throw UnsupportedOperationException(method)
        }
        return Bundle().apply { if (result != null) putParcelable("uri", uriOf(result)) }
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException()

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = throw UnsupportedOperationException()

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = throw UnsupportedOperationException()
}
