// kotlin-reflect's Annotations (an iterable of annotation descriptors) under the name the code calls.
package u6;

public interface h_2 extends Iterable<Object> {
    boolean isEmpty();
}
