// com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener under the name the code implements.
package callbacks;

public interface Callback extends com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener {
}
