// Library statics merged under the name the code calls: u = kotlinx BuiltinSerializersKt.nullable,
// m = Material MaterialColors.compositeARGBWithAlpha, E = kotlin CollectionsKt.listOf(element),
// l = androidx ContextCompat.checkSelfPermission.
package n2;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class l_2 {
    private l_2() {
    }

    public static G7.a u(KSerializer<?> serializer) {
        return G7.a.of(BuiltinSerializersKt.getNullable(serializer));
    }

    public static int m(int color, int alpha) {
        return MaterialColors.compositeARGBWithAlpha(color, alpha);
    }

    public static <T> List<T> E(T element) {
        return CollectionsKt.listOf(element);
    }

    public static int l(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** kotlin-reflect's ProtoTypeTableUtil outerType(typeTable): the inline outer type (bit 0x100) or the table's (0x200). */
    public static M6.Q_2 H(M6.Q_2 proto, O6.h_2 typeTable) {
        if ((proto.j & 0x100) == 0x100) {
            return proto.t;
        }
        if ((proto.j & 0x200) == 0x200) {
            return typeTable.a(proto.u);
        }
        return null;
    }
}
