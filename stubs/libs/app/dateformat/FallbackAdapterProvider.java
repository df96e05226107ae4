// Gson's SqlTimestampTypeAdapter factory (TypeAdapterFactory) under the name the code calls; Gson is not served, so it is a bare holder.
package app.dateformat;

public final class FallbackAdapterProvider {
    public FallbackAdapterProvider() {
    }
}
