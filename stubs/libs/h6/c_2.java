// kotlin.random.Random under the name the code calls: a = nextInt().
package h6;

public class c_2 {
    public int a() {
        return kotlin.random.Random.Default.nextInt();
    }
}
