// androidx.recyclerview DiffUtil.ItemCallback under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.recycler;

public interface ItemComparer {
    boolean sameItem(Object oldItem, Object newItem);

    boolean sameContents(Object oldItem, Object newItem);
}
