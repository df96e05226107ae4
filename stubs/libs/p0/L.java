// androidx.navigation.NavOptions under the name the code calls, with the nine-argument
// constructor (singleTop, restoreState, popUpTo, popUpToInclusive, popUpToSaveState, enterAnim,
// exitAnim, popEnterAnim, popExitAnim); navigation 2.3 has no restore/save state, so those two
// are dropped. options = the library's NavOptions.
package p0;

import androidx.navigation.NavOptions;

public final class L {
    public final NavOptions options;

    public L(boolean singleTop, boolean restoreState, int popUpToId, boolean popUpToInclusive, boolean popUpToSaveState,
            int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this.options = new NavOptions.Builder()
                .setLaunchSingleTop(singleTop)
                .setPopUpTo(popUpToId, popUpToInclusive)
                .setEnterAnim(enterAnim)
                .setExitAnim(exitAnim)
                .setPopEnterAnim(popEnterAnim)
                .setPopExitAnim(popExitAnim)
                .build();
    }
}
