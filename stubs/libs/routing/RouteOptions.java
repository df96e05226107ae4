// androidx.navigation.NavOptions under the name the code calls, built from its 9-value form
// (singleTop, restoreState, popUpTo, popUpToInclusive, popUpToSaveState, enter/exit/popEnter/popExit
// animations). navigation 2.3 has no restoreState / saveState, so those two are not handed on.
package routing;

import androidx.navigation.NavOptions;

public final class RouteOptions {
    public final NavOptions options;

    public RouteOptions(boolean singleTop, boolean restoreState, int popUpTo, boolean popUpToInclusive,
            boolean popUpToSaveState, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this.options = new NavOptions.Builder()
                .setLaunchSingleTop(singleTop)
                .setPopUpTo(popUpTo, popUpToInclusive)
                .setEnterAnim(enterAnim)
                .setExitAnim(exitAnim)
                .setPopEnterAnim(popEnterAnim)
                .setPopExitAnim(popExitAnim)
                .build();
    }
}
