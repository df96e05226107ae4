// kotlin-reflect's ClassDescriptor under the name the code calls: n = getDefaultType.
package t6;

public interface e_2 extends h_2 {
    app.types.B_2 n();
}
