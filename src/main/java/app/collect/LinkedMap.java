/*
 * Map kept as a doubly linked list of MapNode entries, with head, tail and a size count. Lookups
 * scan from head using equals. Removal unlinks a node in place after passing it to onNodeRemoved
 * of every iterator still registered. equals, hashCode and toString walk the entries through
 * iterators obtained from iterator().
 */
package app.collect;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedMap implements Iterable {
    public MapNode head;
    public MapNode tail;
    public int size = 0;
    /**
     * Weak keys let an iterator drop out once nothing else holds it; the Boolean values carry no
     * meaning.
     */
    public final WeakHashMap activeIterators = new WeakHashMap();

    /**
     * Walks from head and returns the first node whose key equals the argument, or null after
     * passing the tail.
     */
    public MapNode findNode(Object key) {
        for (MapNode current = this.head; current != null; current = current.next) {
            if (current.key.equals(key)) {
                return current;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedMap)) {
            return false;
        }
        LinkedMap other = (LinkedMap) obj;
        // Maps of different sizes can't match, so the entry walk is skipped.
        if (this.size != other.size) {
            return false;
        }
        Iterator thisIter = iterator();
        Iterator otherIter = other.iterator();
        while (true) {
            SafeIterator thisSafe = (SafeIterator) thisIter;
            if (!thisSafe.hasNext()) {
                break;
            }
            SafeIterator otherSafe = (SafeIterator) otherIter;
            if (!otherSafe.hasNext()) {
                break;
            }
            Map.Entry thisEntry = (Map.Entry) thisSafe.next();
            Object otherEntry = otherSafe.next();
            // Entries are compared pairwise in list order, so the same entries in a different
            // order make the maps unequal.
            if ((thisEntry == null && otherEntry != null) || (thisEntry != null && !thisEntry.equals(otherEntry))) {
                return false;
            }
        }
        // The maps are equal only when both iterators run out together.
        SafeIterator thisSafe2 = (SafeIterator) thisIter;
        if (!thisSafe2.hasNext()) {
            SafeIterator otherSafe2 = (SafeIterator) otherIter;
            if (!otherSafe2.hasNext()) {
                return true;
            }
        }
        return false;
    }

    public Object removeNode(Object key) {
        MapNode node = findNode(key);
        // A missing key and a node holding a null value both return null.
        if (node == null) {
            return null;
        }
        this.size--;
        WeakHashMap weakHashMap = this.activeIterators;
        // Notify active iterators before the node is unlinked.
        if (!weakHashMap.isEmpty()) {
            Iterator iter = weakHashMap.keySet().iterator();
            while (iter.hasNext()) {
                ((RemovalListener) iter.next()).onNodeRemoved(node);
            }
        }
        MapNode prev = node.prev;
        // Links the neighbours to each other; at either end, head or tail moves instead, so
        // removing the only node leaves both null.
        if (prev != null) {
            prev.next = node.next;
        } else {
            this.head = node.next;
        }
        MapNode next = node.next;
        if (next != null) {
            next.prev = prev;
        } else {
            this.tail = prev;
        }
        // Clearing the links keeps the removed node from pointing back into the list.
        node.next = null;
        node.prev = null;
        return node.value;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        Iterator iter = iterator();
        while (((SafeIterator) iter).hasNext()) {
            // Summing the entry hashes makes the result independent of entry order.
            hash += ((Map.Entry) ((SafeIterator) iter).next()).hashCode();
        }
        return hash;
    }

    @Override
    public final Iterator iterator() {
        SafeIterator iter = new SafeIterator(this.head, this.tail, 0);
        // Every call registers the new iterator, including the calls made by equals, hashCode and
        // toString.
        this.activeIterators.put(iter, Boolean.FALSE);
        return iter;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator iter = iterator();
        while (((SafeIterator) iter).hasNext()) {
            sb.append(((Map.Entry) ((SafeIterator) iter).next()).toString());
            if (((SafeIterator) iter).hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
