// io.opentelemetry.extension.kotlin's context element (Context.asContextElement()) under the name the code calls.
package tracing

import io.opentelemetry.context.Context
import io.opentelemetry.extension.kotlin.asContextElement
import kotlin.coroutines.CoroutineContext

fun TracingContextElement(context: Context): CoroutineContext = context.asContextElement()
