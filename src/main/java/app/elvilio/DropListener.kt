package app.elvilio

/** Told when a full send queue drops an entry. */
fun interface DropListener {
    fun onDropped()
}
