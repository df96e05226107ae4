// io.opentelemetry.sdk.internal.ScopeConfiguratorBuilder under the name the code calls, in its
// unchanged default: no scope gets its own configuration.
package W0;

public final class s_2 {
    /** Play services role (app.request.RegisterMethodCall.f): j = the pending task sources, by source. */
    public final java.util.Map<Object, Object> j = new java.util.concurrent.ConcurrentHashMap<>();
}
