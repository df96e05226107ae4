package app.elvilio;

import app.functions.Action;
import app.functions.Function1;

public final class IdentityPredicate3 implements Function1 {
    public final int mode;
    public final Action target;

    public IdentityPredicate3(Action target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        Action candidate = (Action) obj;
        switch (this.mode) {
            case 0:
                return candidate == this.target;
            default:
                return candidate == this.target;
        }
    }
}
