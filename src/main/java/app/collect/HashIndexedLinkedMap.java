/*
 * LinkedMap whose findNode answers from the nodeIndex hash map rather than by scanning the list.
 * Removal unlinks the node first and drops the index entry afterwards, because super.removeNode
 * finds the node through that index.
 */
package app.collect;

import java.util.HashMap;

public final class HashIndexedLinkedMap extends LinkedMap {

    public final HashMap nodeIndex = new HashMap();

    @Override // app.collect.LinkedMap
    public final MapNode findNode(Object key) {
        return (MapNode) this.nodeIndex.get(key);
    }

    @Override // app.collect.LinkedMap
    public final Object removeNode(Object key) {
        Object removed = super.removeNode(key);
        this.nodeIndex.remove(key);
        return removed;
    }
}
