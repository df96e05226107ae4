/*
 * Each field is true when its single bit is set, from 1 up to 16. For example, flags 5 (binary
 * 101) sets flagOne and flagThree, and higher bits are ignored.
 */
package app.elvilio;

/** Unpacks the five low bits of a flag mask. */
public final class FeatureFlags {
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final boolean flagFour;
    public final boolean flagFive;

    public FeatureFlags(int flags) {
        this.flagOne = (flags & 1) != 0;
        this.flagTwo = (flags & 2) != 0;
        this.flagThree = (flags & 4) != 0;
        this.flagFour = (flags & 8) != 0;
        this.flagFive = (flags & 16) != 0;
    }
}
