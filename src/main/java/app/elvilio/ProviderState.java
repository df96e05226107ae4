/*
 * Holds three public fields: a last fix, a start time and an end time, with no behavior.
 */
package app.elvilio;

public final class ProviderState {
    public StreamStats lastFix;
    public long startTime;
    public long endTime;
}
