// androidx.recyclerview AsyncListDiffer (the diff of its old and new lists) under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.recycler;

import java.util.List;

public final class ListDiffer {
    public List<Object> oldItems;
    public List<Object> newItems;
    public Owner owner;

    /** The differ that owns the diff, with its config. */
    public static final class Owner {
        public Config config;
    }

    /** The differ's config: its item callback (an ItemComparer). */
    public static final class Config {
        public Object itemCallback;
    }
}
