// An index lookup over a sorted series under the name TaggedHolder implements: the index of a time or position.
package app.sample;

public interface SampleSource {
    int indexOf(Sample[] samples, long time);

    int indexOf(Sample[] samples, double position);
}
