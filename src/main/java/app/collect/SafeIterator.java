package app.collect;

import java.util.Iterator;

/**
 * Iterates a LinkedMap from start to expectedEnd and stays valid while nodes are removed (the
 * androidx.arch.core SafeIterableMap list iterator that LinkedMap copies). Kind 0 walks forward
 * (head to tail, through next), kind 1 backward (tail to head, through prev).
 */
public class SafeIterator implements Iterator, RemovalListener {
    public MapNode expectedEnd;
    public MapNode nextNode;
    public final int kind;

    public SafeIterator(MapNode start, MapNode expectedEnd, int kind) {
        this.expectedEnd = expectedEnd;
        this.nextNode = start;
        this.kind = kind;
    }

    private MapNode forward(MapNode node) {
        return this.kind == 0 ? node.next : node.prev;
    }

    private MapNode backward(MapNode node) {
        return this.kind == 0 ? node.prev : node.next;
    }

    @Override
    public boolean hasNext() {
        return this.nextNode != null;
    }

    @Override
    public void onNodeRemoved(MapNode node) {
        if (this.expectedEnd == node && node == this.nextNode) {
            this.nextNode = null;
            this.expectedEnd = null;
        }
        if (this.expectedEnd == node) {
            this.expectedEnd = backward(this.expectedEnd);
        }
        if (this.nextNode == node) {
            this.nextNode = following();
        }
    }

    private MapNode following() {
        if (this.nextNode == this.expectedEnd || this.expectedEnd == null) {
            return null;
        }
        return forward(this.nextNode);
    }

    @Override
    public Object next() {
        MapNode result = this.nextNode;
        this.nextNode = following();
        return result;
    }
}
