package app.elvilio;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
public final class IdentityPredicate2 implements Function1 {
    // Selects the lambda variant; every variant compares by identity.
    public final int $type;
    
    public final PageReadTask target;

    public IdentityPredicate2(PageReadTask pageReadTask, int type) {
        $type = type;
        target = pageReadTask;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.$type;
        Function0 function = (Function0) obj;
        switch (type) {
            case 0:
                return function == target;
            default:
                return function == target;
        }
    }
}
