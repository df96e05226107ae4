package app.elvilio

/**
 * A receiver of byte arrays (DispatchLambda kind 14 hands it each array with its length).
 * Nothing in the tree implements it or collects with kind 14; only the member called is here.
 */
interface DataReceiver {
    fun onData(length: Int, data: ByteArray)
}
