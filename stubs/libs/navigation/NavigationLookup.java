// androidx.navigation.fragment.NavHostFragment.findNavController under the name the code calls;
// navigate takes the options as a routing.RouteOptions.
package navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import routing.RouteOptions;

public final class NavigationLookup {
    public final NavController controller;

    private NavigationLookup(NavController controller) {
        this.controller = controller;
    }

    public static NavigationLookup find(Fragment fragment) {
        return new NavigationLookup(NavHostFragment.findNavController(fragment));
    }

    public void navigate(int resId, Bundle args, RouteOptions options) {
        controller.navigate(resId, args, options != null ? options.options : null);
    }
}
