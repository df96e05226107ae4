// io.opentelemetry.sdk.common.InstrumentationScopeInfo under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.scope;

public final class DataPointStream {
}
