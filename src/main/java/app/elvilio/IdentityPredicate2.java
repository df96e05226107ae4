package app.elvilio;

public final class IdentityPredicate2 implements e6.b_2 {
    // Selects the lambda variant; every variant compares by identity.
    public final int $type;
    
    public final PageReadTask target;

    public IdentityPredicate2(PageReadTask pageReadTask, int type) {
        $type = type;
        target = pageReadTask;
    }

    @Override
    public final Object n(Object obj) {
        int type = this.$type;
        e6.a function = (e6.a) obj;
        switch (type) {
            case 0:
                return function == target;
            default:
                return function == target;
        }
    }
}
