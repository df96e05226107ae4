// kotlin-reflect's KotlinBuiltIns under the name the code calls: v = getSuspendFunction(parameterCount).
package q6;

public interface j {
    t6.e_2 v(int parameterCount);
}
