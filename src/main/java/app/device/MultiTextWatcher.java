/*
 * Text watcher shared by three kinds of target. The type passed at construction decides how the
 * untyped target is cast and which callback does the work. Type 0 copies the first six characters
 * of a BindPasswordFragment's editMain into text1 to text6, and launches BindPasswordCoroutine
 * when a sixth character is typed. Type 1 updates a TextInputLayout after each change, and any
 * other type updates a SearchView's stored query and views. No type does anything in
 * beforeTextChanged.
 */
package app.device;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import widgets.SearchView;

import widgets.TextInputLayout;
import com.fennetix.elvilio.client.app.ui.fragment.BindPasswordFragment;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class MultiTextWatcher implements TextWatcher {
    /**
     * 0 pairs with BindPasswordFragment, 1 with TextInputLayout, and any other value with
     * SearchView. A wrong pairing fails with ClassCastException at the first callback that casts.
     */
    public final int type;
    /**
     * Kept as Object and cast on each callback according to type, so a mismatched target only
     * shows up once text changes.
     */
    public final Object target;

    public MultiTextWatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    private final void notifyEditable(Editable editable) {
    }

    private final void notifyEditableSecond(Editable editable) {
    }

    private final void reportBeforeChange(int start, int before, int count, CharSequence charSequence) {
    }

    private final void reportTextChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void reportTextChangedLegacy(int start, int before, int count, CharSequence charSequence) {
    }

    private final void reportTextChangedHandler(int start, int before, int count, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only type 1 does work after the change. Type 0 handles everything in onTextChanged, and
        // SearchView targets return here untouched.
        switch (this.type) {
            case 0:
                break;
            case 1: {
                TextInputLayout layout = (TextInputLayout) this.target;
                // u receives the negation of G0 together with false. n runs only when r is set and
                // v only when z is set, each receiving the new text.
                layout.u(!layout.G0, false);
                if (layout.r) {
                    layout.n(editable);
                }
                if (layout.z) {
                    layout.v(editable);
                }
                break;
            }
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        // No type reacts before a change, so this body has no branches.
        int type = this.type;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Type 1 does nothing here, because its work happens after the change, in
        // afterTextChanged.
        switch (this.type) {
            case 0: {
                BindPasswordFragment fragment = (BindPasswordFragment) this.target;
                // Each box is filled from a fresh read of editMain rather than from charSequence,
                // so all six boxes reflect the field's whole current text.
                TextView text1 = fragment.text1;
                if (text1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("text1");
                    throw null;
                }
                EditText editMain = fragment.editMain;
                if (editMain == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editMain");
                    throw null;
                }
                Editable editable1 = editMain.getText();
                Intrinsics.checkNotNullExpressionValue(editable1, "getText(...)");
                // A null from charAtOrNull sets the box to an empty string. For "123", boxes 1 to
                // 3 show 1, 2 and 3, and boxes 4 to 6 are cleared instead of keeping stale
                // characters.
                Character char1 = chars.CharSeqs.charAtOrNull(editable1, 0);
                String value1;
                if (char1 == null || (value1 = char1.toString()) == null) {
                    value1 = "";
                }
                text1.setText(value1);

                TextView text2 = fragment.text2;
                if (text2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("text2");
                    throw null;
                }
                EditText editMain2 = fragment.editMain;
                if (editMain2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editMain");
                    throw null;
                }
                Editable editable2 = editMain2.getText();
                Intrinsics.checkNotNullExpressionValue(editable2, "getText(...)");
                Character char2 = chars.CharSeqs.charAtOrNull(editable2, 1);
                String value2;
                if (char2 == null || (value2 = char2.toString()) == null) {
                    value2 = "";
                }
                text2.setText(value2);

                TextView text3 = fragment.text3;
                if (text3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("text3");
                    throw null;
                }
                EditText editMain3 = fragment.editMain;
                if (editMain3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editMain");
                    throw null;
                }
                Editable editable3 = editMain3.getText();
                Intrinsics.checkNotNullExpressionValue(editable3, "getText(...)");
                Character char3 = chars.CharSeqs.charAtOrNull(editable3, 2);
                String value3;
                if (char3 == null || (value3 = char3.toString()) == null) {
                    value3 = "";
                }
                text3.setText(value3);

                TextView text4 = fragment.text4;
                if (text4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("text4");
                    throw null;
                }
                EditText editMain4 = fragment.editMain;
                if (editMain4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editMain");
                    throw null;
                }
                Editable editable4 = editMain4.getText();
                Intrinsics.checkNotNullExpressionValue(editable4, "getText(...)");
                Character char4 = chars.CharSeqs.charAtOrNull(editable4, 3);
                String value4;
                if (char4 == null || (value4 = char4.toString()) == null) {
                    value4 = "";
                }
                text4.setText(value4);

                TextView text5 = fragment.text5;
                if (text5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("text5");
                    throw null;
                }
                EditText editMain5 = fragment.editMain;
                if (editMain5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editMain");
                    throw null;
                }
                Editable editable5 = editMain5.getText();
                Intrinsics.checkNotNullExpressionValue(editable5, "getText(...)");
                Character char5 = chars.CharSeqs.charAtOrNull(editable5, 4);
                String value5;
                if (char5 == null || (value5 = char5.toString()) == null) {
                    value5 = "";
                }
                text5.setText(value5);

                TextView text6 = fragment.text6;
                if (text6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("text6");
                    throw null;
                }
                EditText editMain6 = fragment.editMain;
                if (editMain6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editMain");
                    throw null;
                }
                Editable editable6 = editMain6.getText();
                Intrinsics.checkNotNullExpressionValue(editable6, "getText(...)");
                Character char6 = chars.CharSeqs.charAtOrNull(editable6, 5);
                String value6;
                if (char6 == null || (value6 = char6.toString()) == null) {
                    value6 = "";
                }
                text6.setText(value6);

                // the sixth character was just typed: submit the password
                if (start == 5 && count == 1) {
                    // The coroutine runs in a scope obtained from the fragment, launched once per
                    // qualifying keystroke.
                    jobs.Launcher.launch(androidx.lifecycle.Y_2.e(fragment), null, null, new BindPasswordCoroutine(fragment, null), 3);
                }
                return;
            }
            case 1:
                break;
            default: {
                SearchView searchView = (SearchView) this.target;
                // f0 is updated to the field's current text before emptiness is tested; a null
                // text counts as empty for TextUtils.isEmpty.
                boolean isEmpty = TextUtils.isEmpty(searchView.f0 = searchView.w.getText());
                // x receives true while the query has text and false once it is empty.
                searchView.x(!isEmpty);
                // D stays hidden unless all three conditions
                // hold, and in that case B is hidden and D is shown.
                int visibility = View.GONE;
                if (searchView.e0 && !searchView.U && isEmpty) {
                    searchView.B.setVisibility(View.GONE);
                    visibility = View.VISIBLE;
                }
                // D's visibility is assigned on every change, so it becomes GONE again as soon as
                // any of the three conditions stops holding.
                searchView.D.setVisibility(visibility);
                searchView.t();
                searchView.w();
                charSequence.toString();
                break;
            }
        }
    }
}
