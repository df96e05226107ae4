package records;

/**
 * One item read back from a cache file.
 */
public final class CachedItem {
    public final byte[] data;

    public CachedItem(byte[] data) {
        this.data = data;
    }
}
