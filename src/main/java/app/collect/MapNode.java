package app.collect;

import java.util.Map;

/**
 * One entry of a LinkedMap, linked both ways (the androidx.arch.core SafeIterableMap entry that
 * LinkedMap copies). Its value cannot be replaced through the entry.
 */
public class MapNode implements Map.Entry {
    public final Object key;
    public final Object value;
    public MapNode next;
    public MapNode prev;

    public MapNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapNode)) {
            return false;
        }
        MapNode other = (MapNode) obj;
        return this.key.equals(other.key) && this.value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }
}
