// androidx.fragment.app.FragmentActivity under the name the code calls.
package i;

public class i_2 extends androidx.fragment.app.FragmentActivity {
}
