// kotlin-reflect's MemoizedFunctionToNotNull under the name the code calls: n = invoke.
package h7;

public interface f_2 {
    Object n(Object key);
}
