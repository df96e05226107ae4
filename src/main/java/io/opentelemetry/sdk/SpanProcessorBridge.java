/*
 * Declares no members of its own beyond m4.g_2.
 */
package io.opentelemetry.sdk;

public interface SpanProcessorBridge extends m4.g_2 {
}
