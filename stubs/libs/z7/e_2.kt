// kotlinx.coroutines.channels.BufferedChannel (internal in kotlinx-coroutines) under the name the
// code calls: a channel of the given capacity, built through the public Channel() factory.
package z7

import kotlinx.coroutines.channels.Channel

open class e_2<E> protected constructor(channel: Channel<E>) : Channel<E> by channel {
    constructor(capacity: Int) : this(Channel<E>(capacity))
}
