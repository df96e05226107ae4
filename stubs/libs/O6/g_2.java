// kotlin-reflect's NameResolver under the name the code calls: j = getString.
package O6;

public interface g_2 {
    String j(int index);
}
