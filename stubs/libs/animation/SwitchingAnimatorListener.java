// Material's indeterminate-animator listener (an android.animation.AnimatorListenerAdapter, merged
// by kind) under the name the code calls. The per-kind bodies are not in the tree; it keeps the
// owner and adds nothing to the adapter.
package animation;

import android.animation.AnimatorListenerAdapter;

public final class SwitchingAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public SwitchingAnimatorListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
