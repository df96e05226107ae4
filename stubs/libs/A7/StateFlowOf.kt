// A kotlinx MutableStateFlow seen as A7.k0_2 (the name the code gives MutableStateFlow).
package A7

import kotlinx.coroutines.flow.MutableStateFlow

class StateFlowOf<T>(private val flow: MutableStateFlow<T>) : k0_2<T>, MutableStateFlow<T> by flow
