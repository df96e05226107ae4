package reading;

/**
 * What the reader of a cache file did with one item: consumed it, wants it again later, or found
 * the file unusable.
 */
public enum ReadDecision {
    CONSUMED,
    TRY_LATER,
    DELETE
}
