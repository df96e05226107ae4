// kotlinx.coroutines.channels.BufferOverflow under the name the code calls.
package z7

typealias a = kotlinx.coroutines.channels.BufferOverflow
