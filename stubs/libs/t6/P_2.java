// kotlin-reflect's SourceElement.NO_SOURCE (the empty source element) under the name the code types it with.
package t6;

public final class P_2 implements O_2 {
    public static final P_2 INSTANCE = new P_2();

    private P_2() {
    }

    @Override
    public String toString() {
        return "NO_SOURCE";
    }
}
