// Reads Material's SwipeDismissBehavior.swipeDirection (package-private; TaggedHolder's compiled code read it as
// field d): it sits in Material's package so it can.
package com.google.android.material.behavior;

public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
