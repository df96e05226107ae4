// kotlinx.coroutines.flow.MutableStateFlow under the name TaggedHolder casts to (getValue, compareAndSet);
// MainThreadExecutor, which DeviceRepositoryKt.stateOf returns, is one.
package app.client

import kotlinx.coroutines.flow.MutableStateFlow

interface MutableState : MutableStateFlow<Any?>
