// kotlinx.coroutines.channels.ConflatedBufferedChannel (internal in kotlinx-coroutines) under the
// name the code calls: a buffered channel with an overflow policy other than SUSPEND.
package z7

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

class p_2<E>(capacity: Int, onBufferOverflow: BufferOverflow) : e_2<E>(Channel<E>(capacity, onBufferOverflow))
