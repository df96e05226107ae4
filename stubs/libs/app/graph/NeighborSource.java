// kotlin-reflect DFS.Neighbors under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.graph;

public interface NeighborSource {
    Iterable getSupertypesOf(Object node);
}
