// Library members merged under the name the code calls: as a base class,
// androidx.fragment FragmentManager.FragmentLifecycleCallbacks; l = NavHostFragment
// .findNavController(fragment), k = Navigation.findNavController(view), each as a D_2.Nav whose
// i = navigate(id, args, options), k = navigateUp, e = currentDestination.
package k6;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

public abstract class D_2 extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * onFragmentViewCreated in the compiled copy's form (app.ui.TransitionEndListener). Its manager
     * is the stand-in i0.Q_2, not the real FragmentManager, so the library does not call it.
     */
    public void J(i0.Q_2 fm, i0.y_2 fragment, View view) {
    }

    public static Nav l(Fragment fragment) {
        return new Nav(NavHostFragment.findNavController(fragment));
    }

    public static Nav k(View view) {
        return new Nav(Navigation.findNavController(view));
    }

    /** androidx.navigation.NavController under the members the code calls. */
    public static final class Nav {
        public final NavController controller;

        public Nav(NavController controller) {
            this.controller = controller;
        }

        public void i(int resId, Bundle args, Object navOptions) {
            NavOptions options = navOptions instanceof p0.L ? ((p0.L) navOptions).options : (NavOptions) navOptions;
            controller.navigate(resId, args, options);
        }

        public boolean k() {
            return controller.navigateUp();
        }

        public p0.C_2 e() {
            NavDestination destination = controller.getCurrentDestination();
            return destination == null ? null : new p0.C_2(destination);
        }
    }
}
