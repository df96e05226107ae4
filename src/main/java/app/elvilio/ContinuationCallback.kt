package app.elvilio

import kotlin.coroutines.Continuation

/** The continuation of a VBinder call, as SharedFolderProxy2's compiled `transact` takes it. */
class ContinuationCallback(completion: Continuation<Any?>) : CallContext(completion)
