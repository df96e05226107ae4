// androidx.vectordrawable Animatable2Compat.AnimationCallback under the name the code calls.
package ui.progress;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public abstract class FirstCallContinuation extends Animatable2Compat.AnimationCallback {
}
