// kotlin-reflect's SimpleType under the name the code calls: f = getAnnotations, J0 = isMarkedNullable,
// P0_3 = makeNullableAsSpecified, Q0_3 = replaceAttributes.
package app.types;

public interface B_2 extends i7.x_2 {
    u6.h_2 f();

    boolean J0();

    B_2 P0_3(boolean nullable);

    B_2 Q0_3(N_2 attributes);
}
