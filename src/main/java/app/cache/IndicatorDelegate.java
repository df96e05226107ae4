package app.cache;

/**
 * Companion of DiskCache; it holds nothing.
 */
public final class IndicatorDelegate {
}
