// androidx.recyclerview.widget.ListAdapter under the name the code calls.
package recycler;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SubmitAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    protected SubmitAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
