// kotlinx.coroutines.channels.ProducerScope under the name the code calls (the producer scope that
// awaitClose is given; z7.r_2 is its coroutine).
package z7

interface s_2
