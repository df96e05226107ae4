// kotlin-reflect's TypeParameterDescriptor under the name the code calls (getName gives R6.i_2, the Name stand-in).
package t6;

public interface T_2 extends h_2 {
    R6.i_2 getName();
}
