package app.collect;

/** Told by LinkedMap.removeNode before a node is unlinked, so a live iterator can step past it. */
public interface RemovalListener {
    void onNodeRemoved(MapNode node);
}
