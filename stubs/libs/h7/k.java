// kotlin-reflect's MemoizedFunctionToNullable under the name the code calls: n = invoke.
package h7;

public interface k {
    Object n(Object key);
}
