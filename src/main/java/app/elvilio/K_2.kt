package app.elvilio

import kotlinx.coroutines.CoroutineScope

/**
 * [ServiceCoroutine] under the name TelemetryService launches it with: (captured, continuation,
 * case). Case 9 collects TelemetryService.state (telemetry on/off) into the poller.
 */
class K_2(captured: Any, unused: Any?, caseIndex: Int) : suspend (CoroutineScope) -> Any? {
    private val body = ServiceCoroutine(captured, unused, caseIndex)

    override suspend fun invoke(scope: CoroutineScope): Any? = body.invoke(scope)
}
