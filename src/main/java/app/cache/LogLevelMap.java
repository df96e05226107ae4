/*
 * Builds, once at class initialisation, the table LogcatSink uses to turn a Severity into a switch
 * label. Each slot is filled by a constant store. A slot left unset would stay 0, which
 * LogcatSink's switch rejects.
 */
package app.cache;

import io.opentelemetry.api.logs.Severity;

/**
 * Lookup from a Severity ordinal to the case label LogcatSink switches on: ordinal i maps
 * to i + 1, e.g. ordinal 4 gives 5.
 */
public abstract class LogLevelMap {
    /**
     * Indexed by Severity ordinal; its length matches Severity.values(), so any ordinal is in
     * range.
     */
    public static final int[] levelMap;

    static {
        // Severity has 25 constants, so every store below succeeds.
        int[] levels = new int[Severity.values().length];
        // Only NoSuchFieldError is caught; an out-of-range index would raise
        // ArrayIndexOutOfBoundsException and fail class initialisation.
        try {
            // Ordinal 0 is UNDEFINED_SEVERITY_NUMBER; LogcatSink sends its label 1 to Log.wtf, the
            // same as a missing severity.
            levels[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Ordinals 1 to 4 are TRACE to TRACE4, giving labels 2 to 5, which LogcatSink logs as
            // verbose.
            levels[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[9] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[10] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[11] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[12] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[13] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[14] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[15] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[16] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[17] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[18] = 19;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[19] = 20;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[20] = 21;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[21] = 22;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[22] = 23;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[23] = 24;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Ordinal 24 is FATAL4, the last constant.
            levels[24] = 25;
        } catch (NoSuchFieldError ignored) {
        }
        // Assigned after every store, and class initialisation finishes before other classes read
        // it, so readers see the full table.
        levelMap = levels;
    }
}
