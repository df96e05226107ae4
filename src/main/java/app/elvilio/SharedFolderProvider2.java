/*
 * Serves file operations on a DocumentsContract tree whose URI sits in sharedFolderRoot, naming
 * documents by paths relative to that tree. Each operation reads the URI first and, when it is
 * null, throws FileNotFoundException or answers null before any provider call. Paths become
 * document URIs through resolveDocumentUri. Created, moved, copied or renamed documents become
 * paths again as "/" plus their document id with the tree's document id removed from the front.
 * The worker methods at the top do the work, the overloads at the bottom forward to them with a
 * null frame, and dispatchTransaction hands incoming codes to ContinuationUtils.dispatch.
 */
package app.elvilio;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.support.v4.media.session.RuntimeHelpers;
import android.system.ErrnoException;
import android.system.OsConstants;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Date;

import app.client.FlowSource;
import app.client.ValueState;
import app.concurrency.CoroutineLauncher;
import app.concurrency.CoroutineName;
import app.core.Unit;
import app.coroutines.Continuation;
import app.scopes.AppCoroutineScope;
import app.support.ContinuationUtils;
import app.text.StringUtils;

public final class SharedFolderProvider2 implements SharedFolderProvider {
    public final Context context;
    /**
     * Holds the current tree URI, read with getValue at the start of every operation; a null value
     * stops each operation before it touches the content resolver.
     */
    public ValueState sharedFolderRoot;

    public SharedFolderProvider2(Context context, AppCoroutineScope coroutineScope, FlowSource sharedFolderState) {
        this.context = context;
        // Starts SessionStateLoader in coroutineScope under a descriptive coroutine name, handing
        // it this provider, sharedFolderState and the scope.
        CoroutineLauncher.launch(coroutineScope, new CoroutineName("Monitor shared folder root"), null, new SessionStateLoader(this, sharedFolderState, coroutineScope, null), 2);
    }

    // Builds the document URI for a path below the tree root; "/" stands for the root itself.
    public static Uri resolveDocumentUri(Uri uri, String path) {
        if (path.equals("/")) {
            Uri rootUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
            return rootUri;
        }
        Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri) + path);
        return documentUri;
    }

    /**
     * Renames the document at path to displayName and returns the new path taken from the returned
     * URI; renameDocument returning null gives null rather than an error. The catch passes each
     * throwable on unchanged through rethrow, so callers see the original exception.
     */
    public final Object createFile(String path, String displayName, CallStepContinuation continuation) {
        try {
            ValueState root = this.sharedFolderRoot;
            String newPath = null;
            Uri uri = (Uri) root.getValue();
            if (uri == null) {
                throw new FileNotFoundException();
            }
            Uri renamedUri = DocumentsContract.renameDocument(this.context.getContentResolver(), resolveDocumentUri(uri, path), displayName);
            if (renamedUri != null) {
                String documentId = DocumentsContract.getDocumentId(renamedUri);
                String treeDocumentId = DocumentsContract.getTreeDocumentId(renamedUri);
                newPath = "/" + StringUtils.removePrefix(documentId, treeDocumentId);
            }
            return newPath;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Needs only a root to be set. The free space in RootMetadata comes from StatFs on the
     * external storage directory, not from the tree's own provider.
     */
    public final Object listRoots(CallStepContinuation continuation) {
        try {
            ValueState root = this.sharedFolderRoot;
            if ((Uri) root.getValue() == null) {
                throw new FileNotFoundException();
            }
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            return new RootMetadata(statFs.getAvailableBytes());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Moves sourcePath out of sourceParentPath into targetParentPath;
     * DocumentsContract.moveDocument needs both parents. A null URI from it becomes ErrnoException
     * with EIO, so callers get an errno instead of null.
     */
    public final Object moveDocument(String sourcePath, String sourceParentPath, String targetParentPath, Continuation continuation) {
        try {
            ValueState root = this.sharedFolderRoot;
            Uri uri = (Uri) root.getValue();
            if (uri == null) {
                throw new FileNotFoundException();
            }
            Uri movedUri = DocumentsContract.moveDocument(this.context.getContentResolver(), resolveDocumentUri(uri, sourcePath), resolveDocumentUri(uri, sourceParentPath), resolveDocumentUri(uri, targetParentPath));
            if (movedUri == null) {
                throw new ErrnoException("moveDocument", OsConstants.EIO);
            }
            String documentId = DocumentsContract.getDocumentId(movedUri);
            String treeDocumentId = DocumentsContract.getTreeDocumentId(movedUri);
            return "/" + StringUtils.removePrefix(documentId, treeDocumentId);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads one document's columns and removes nothing: it queries the document URI itself and
     * uses only the first row. A missing root, a null cursor and an empty cursor all return null.
     */
    public final Object removeEntry(String path, CallStepContinuation continuation) {
        ValueState root = this.sharedFolderRoot;
        DocumentMetadata metadata = null;
        Uri uri = (Uri) root.getValue();
        if (uri != null) {
            Uri documentUri = resolveDocumentUri(uri, path);
            Cursor cursor = this.context.getContentResolver().query(documentUri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToNext()) {
                        String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                        int flags = cursor.getInt(cursor.getColumnIndexOrThrow("flags"));
                        String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        // Only the getColumnIndexOrThrow call matters here: a cursor without a
                        // document_id column throws IllegalArgumentException, and the value read
                        // is dropped.
                        cursor.getString(cursor.getColumnIndexOrThrow("document_id"));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                        long lastModified = cursor.getLong(cursor.getColumnIndexOrThrow("last_modified"));
                        ResponseSerializerFactory companion = DocumentMetadata.Companion;
                        // last_modified holds milliseconds since the epoch, which is what
                        // Date(long) takes; for example, 0 gives the epoch itself.
                        Date date = new Date(lastModified);
                        // displayName is passed both as the display name and as the name argument.
                        metadata = new DocumentMetadata(mimeType, displayName, date, flags, size, displayName);
                    }
                } catch (Throwable th) {
                    // Rethrowing inside try/finally closes the cursor with th recorded, then lets
                    // th leave the method. The close after the try block therefore runs only on
                    // the normal path.
                    try {
                        throw th;
                    } finally {
                        RuntimeHelpers.closeFinally(cursor, th);
                    }
                }
                RuntimeHelpers.closeFinally(cursor, null);
            }
        }
        return metadata;
    }

    /**
     * Lists the children of path, one DocumentMetadata per cursor row, in the order sortOrder
     * gives. A missing root returns null, while a null cursor returns an empty list.
     */
    public final Object makeDirectory(String path, String sortOrder, Continuation continuation) {
        ValueState root = this.sharedFolderRoot;
        Uri uri = (Uri) root.getValue();
        if (uri != null) {
            ArrayList arrayList = new ArrayList<>();
            Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri,
                    DocumentsContract.getTreeDocumentId(uri) + path);
            Cursor cursor = this.context.getContentResolver().query(childrenUri, null, null, null, sortOrder);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                        int flags = cursor.getInt(cursor.getColumnIndexOrThrow("flags"));
                        String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        cursor.getString(cursor.getColumnIndexOrThrow("document_id"));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                        long lastModified = cursor.getLong(cursor.getColumnIndexOrThrow("last_modified"));
                        ResponseSerializerFactory companion = DocumentMetadata.Companion;
                        Date date = new Date(lastModified);
                        // Reads each row exactly as removeEntry reads its single row, so a column
                        // change has to be made in both places.
                        arrayList.add(new DocumentMetadata(mimeType, displayName, date, flags, size, displayName));
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        RuntimeHelpers.closeFinally(cursor, th);
                    }
                }
                RuntimeHelpers.closeFinally(cursor, null);
            }
            DocumentsMetadataCompanion listCompanion = DocumentsMetadata.Companion;
            return arrayList;
        }
        return null;
    }

    /**
     * Creates a document named displayName with type mimeType inside parentPath and returns its
     * path; passing DocumentsContract.Document.MIME_TYPE_DIR as mimeType creates a folder. A null
     * URI from createDocument becomes ErrnoException with EIO.
     */
    public final Object moveEntry(String parentPath, String mimeType, String displayName, Continuation continuation) {
        try {
            ValueState root = this.sharedFolderRoot;
            Uri uri = (Uri) root.getValue();
            if (uri == null) {
                throw new FileNotFoundException();
            }
            Uri createdUri = DocumentsContract.createDocument(this.context.getContentResolver(), resolveDocumentUri(uri, parentPath), mimeType, displayName);
            if (createdUri == null) {
                throw new ErrnoException("createDocument", OsConstants.EIO);
            }
            String documentId = DocumentsContract.getDocumentId(createdUri);
            String treeDocumentId = DocumentsContract.getTreeDocumentId(createdUri);
            return "/" + StringUtils.removePrefix(documentId, treeDocumentId);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final String getInterfaceDescriptor() {
        // Callers address this interface by this descriptor text, so changing it changes what they
        // must send.
        return "com.fennetix.elvilio.sharedfolder.ISharedFolderProvider";
    }

    @Override
    public final Object dispatchTransaction(int code, Object[] args, SuspendingJsonState state) {
        // Selection by code happens entirely inside ContinuationUtils.dispatch; this method only
        // supplies itself as the target along with the arguments and state.
        return ContinuationUtils.dispatch(this, code, args, state);
    }

    /**
     * Deletes the document at path. deleteDocument returning false becomes ErrnoException with
     * EIO, and success answers app.core.Unit.
     */
    public final Object getAttributes(String path, CallStepContinuation continuation) {
        try {
            ValueState root = this.sharedFolderRoot;
            Uri uri = (Uri) root.getValue();
            if (uri == null) {
                throw new FileNotFoundException();
            }
            if (!DocumentsContract.deleteDocument(this.context.getContentResolver(), resolveDocumentUri(uri, path))) {
                throw new ErrnoException("deleteDocument", OsConstants.EIO);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Copies sourcePath into targetParentPath and returns the copy's path; a null URI from
     * copyDocument becomes ErrnoException with EIO.
     */
    public final Object readDir(String sourcePath, String targetParentPath, Continuation continuation) {
        try {
            ValueState root = this.sharedFolderRoot;
            Uri uri = (Uri) root.getValue();
            if (uri == null) {
                throw new FileNotFoundException();
            }
            Uri copiedUri = DocumentsContract.copyDocument(this.context.getContentResolver(), resolveDocumentUri(uri, sourcePath), resolveDocumentUri(uri, targetParentPath));
            if (copiedUri == null) {
                throw new ErrnoException("copyDocument", OsConstants.EIO);
            }
            String documentId = DocumentsContract.getDocumentId(copiedUri);
            String treeDocumentId = DocumentsContract.getTreeDocumentId(copiedUri);
            return "/" + StringUtils.removePrefix(documentId, treeDocumentId);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Opens the document with mode passed straight to openFileDescriptor, for example "r", "w" or
     * "rw", and wraps the descriptor in a FuseFileHandle. A null descriptor is reported as
     * FileNotFoundException.
     */
    public final Object writeFile(String path, String mode, Continuation continuation) {
        try {
            ValueState root = this.sharedFolderRoot;
            Uri uri = (Uri) root.getValue();
            if (uri == null) {
                throw new FileNotFoundException();
            }
            ParcelFileDescriptor descriptor = this.context.getContentResolver().openFileDescriptor(resolveDocumentUri(uri, path), mode);
            if (descriptor == null) {
                throw new FileNotFoundException();
            }
            return new FuseFileHandle(descriptor);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // The interface's compiled signatures, as the device calls them by code (SharedFolderProxy's
    // codes and arguments). The methods above carry other names than what they do; each code runs
    // the operation its arguments and reply fit: 1 listRoots, 2 getAttributes (a stat: removeEntry
    // above), 3 readDir (the listing: makeDirectory above), 4 writeFile (open), 5 renameEntry /
    // copyEntry (parent, mime type, name: create, moveEntry above), 6 removeEntry (delete:
    // getAttributes above), 7 createFile (path, new name, a path or null: rename), 8 moveEntry
    // (moveDocument above), 9 makeDirectory (path, target folder: copy, readDir above). None of
    // them suspends, so no frame is passed on.

    public final Object listRoots(kotlin.coroutines.Continuation continuation) {
        // Each overload below casts null to its worker's frame type, so overload resolution picks
        // the worker of that name rather than the overload itself.
        return listRoots((CallStepContinuation) null);
    }

    public final Object getAttributes(String path, kotlin.coroutines.Continuation continuation) {
        // Answers DocumentMetadata for the path, or null when the root is missing or the query
        // finds no row.
        return removeEntry(path, (CallStepContinuation) null);
    }

    public final Object readDir(String path, String sortOrder, kotlin.coroutines.Continuation continuation) {
        // Wraps the list in DocumentsMetadata; a missing root stays null instead of becoming an
        // empty listing.
        ArrayList items = (ArrayList) makeDirectory(path, sortOrder, (Continuation) null);
        return items == null ? null : new DocumentsMetadata(items);
    }

    public final Object writeFile(String path, String mode, kotlin.coroutines.Continuation continuation) {
        return writeFile(path, mode, (Continuation) null);
    }

    public final Object renameEntry(String parentPath, String mimeType, String displayName, kotlin.coroutines.Continuation continuation) {
        // Answers the created document's path, built as described above.
        return moveEntry(parentPath, mimeType, displayName, (Continuation) null);
    }

    // The delete answers the library's Unit: app.core.Unit, which the method above returns, has no
    // wire form.
    public final Object removeEntry(String path, kotlin.coroutines.Continuation continuation) {
        getAttributes(path, (CallStepContinuation) null);
        return kotlin.Unit.INSTANCE;
    }

    public final Object createFile(String path, String displayName, kotlin.coroutines.Continuation continuation) {
        // Answers the renamed path, or null when the provider returned no URI.
        return createFile(path, displayName, (CallStepContinuation) null);
    }

    public final Object moveEntry(String sourcePath, String sourceParentPath, String targetParentPath, kotlin.coroutines.Continuation continuation) {
        // Answers the moved document's path; a failed move arrives as ErrnoException.
        return moveDocument(sourcePath, sourceParentPath, targetParentPath, (Continuation) null);
    }

    public final Object makeDirectory(String sourcePath, String targetParentPath, kotlin.coroutines.Continuation continuation) {
        // Answers the copy's path; a failed copy arrives as ErrnoException.
        return readDir(sourcePath, targetParentPath, (Continuation) null);
    }
}
