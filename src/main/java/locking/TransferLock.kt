package locking

import kotlinx.coroutines.sync.Mutex

/** The lock UsbTransport.writeCommand holds while one command is written (StreamContinuation). */
class TransferLock(@JvmField val mutex: Mutex = Mutex())
