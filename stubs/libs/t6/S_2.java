// kotlin-reflect's TypeAliasDescriptor under the name the code calls.
package t6;

public interface S_2 extends h_2 {
}
