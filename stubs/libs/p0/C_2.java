// androidx.navigation.NavDestination under the name the code calls: holds the library's one.
package p0;

import androidx.navigation.NavDestination;

public final class C_2 {
    public final NavDestination destination;

    public C_2(NavDestination destination) {
        this.destination = destination;
    }

    @Override
    public String toString() {
        return destination.toString();
    }

    /** NavDestination.getId (read as o). */
    public int getO() {
        return destination.getId();
    }
}
