// io.opentelemetry.sdk.resources.Resource under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.resource;

public final class SummaryData {
}
