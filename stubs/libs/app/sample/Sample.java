// A sample of a searched series under the name TaggedHolder's SampleSource takes (no member is read).
package app.sample;

public interface Sample {
}
