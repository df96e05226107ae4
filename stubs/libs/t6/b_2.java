// kotlin-reflect's CallableDescriptor under the name the code calls.
package t6;

public interface b_2 extends k {
}
