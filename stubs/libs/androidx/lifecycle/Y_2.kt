// lifecycle-runtime-ktx / lifecycle-viewmodel-ktx statics under the name the code calls:
// e = LifecycleOwner.lifecycleScope, g = ViewModel.viewModelScope,
// h = LifecycleOwner.repeatOnLifecycle(STARTED), i = Lifecycle.repeatOnLifecycle(STARTED).
@file:Suppress("UNCHECKED_CAST", "ClassName")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object Y_2 {
    @JvmStatic
    fun e(owner: LifecycleOwner): p_2 = p_2(owner.lifecycleScope)

    @JvmStatic
    fun g(viewModel: ViewModel): m0.a = m0.a.of(viewModel.viewModelScope)

    @JvmStatic
    suspend fun h(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)

    @JvmStatic
    @JvmName("hFn")
    suspend fun h(owner: LifecycleOwner, block: kotlin.jvm.functions.Function2<*, *, *>) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block as suspend CoroutineScope.() -> Unit)

    /** A compiled suspend lambda (a Java class extending SuspendLambda, which Kotlin does not see as a function type). */
    @JvmStatic
    @JvmName("hAny")
    suspend fun h(owner: LifecycleOwner, block: Any) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block as suspend CoroutineScope.() -> Unit)

    @JvmStatic
    suspend fun i(lifecycle: Lifecycle, block: suspend CoroutineScope.() -> Unit) =
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
