package app.elvilio

/*
 * Owners of suspend frames that the code keeps (SuspendingItemState, SuspendingWriteState,
 * SuspendStateMachine, ManagerContinuation) while the suspend functions they belong to are not in
 * the code, and nothing calls them. Each owner has only the member its frame re-enters; the
 * member's work is not known, so it throws.
 */

private fun notInTheCode(name: String): Nothing =
    throw UnsupportedOperationException("$name: not in the code")

/** Owner of SuspendingItemState: collectItems gathers [count] items into a list. */
class ItemCursor {
    companion object {
        @JvmStatic
        suspend fun collectItems(owner: ItemCursor, count: Int): Any? = notInTheCode("ItemCursor.collectItems")
    }
}

/** The read position SuspendStateMachine keeps while a transfer is suspended. */
class ByteCursor(@JvmField var offset: Long = 0L)

/** Owner of SuspendStateMachine: transfer moves bytes through a [ByteCursor]. */
class SuspendableOwner {
    suspend fun transfer(first: Int, second: Int): Any? = notInTheCode("SuspendableOwner.transfer")
}

/** Owner of ManagerContinuation: fetchThumbnail loads a document's thumbnail. */
class SharedFolderFetcher {
    suspend fun fetchThumbnail(documentId: Any?): Any? = notInTheCode("SharedFolderFetcher.fetchThumbnail")
}
