// kotlin-reflect lambdas under the name the code calls; kind 6 = EnumEntryClassDescriptors'
// enumEntryByName (on app.telemetry.http.HttpExporter's g7.i_2 form): name -> the enum entry's
// synthetic class descriptor, or null when the class has no entry of that name.
// LIMIT: building EnumEntrySyntheticClassDescriptor needs kotlin-reflect's internal descriptors,
// which the stand-in types cannot carry, so a found entry throws UnsupportedOperationException.
package G6;

import java.util.Map;

import app.telemetry.http.HttpExporter;
import kotlin.jvm.functions.Function1;

public final class n_2 implements Function1<Object, Object> {
    public final HttpExporter owner;
    public final int kind;
    public final Object target;

    public n_2(HttpExporter owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object name) {
        if (kind != 6) {
            throw new UnsupportedOperationException("G6.n_2 kind " + kind);
        }
        Object proto = ((Map<?, ?>) owner.config).get(name);
        if (proto == null) {
            return null;
        }
        throw new UnsupportedOperationException("EnumEntrySyntheticClassDescriptor.create(" + name + ")");
    }
}
