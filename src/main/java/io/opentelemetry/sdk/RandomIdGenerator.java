/*
 * Singleton enum holding one shared random supplier, created once at class load from the platform
 * default.
 */
package io.opentelemetry.sdk;

import java.util.function.Supplier;

public enum RandomIdGenerator {
    INSTANCE;

    public static final Supplier idSupplier = io.opentelemetry.sdk.internal.RandomSupplier.platformDefault();

    @Override
    public final String toString() {
        return "RandomIdGenerator{}";
    }
}
