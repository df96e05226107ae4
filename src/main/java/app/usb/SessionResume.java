package app.usb;

import kotlin.coroutines.Continuation;

/**
 * The continuation that UsbPermissionManager's Java suspend methods take last: it hands their
 * result (or failure) straight on to the Kotlin caller that suspended on them (see SessionCalls.kt).
 */
public final class SessionResume extends W5.c_2 {
    public SessionResume(Continuation<?> caller) {
        super(caller);
    }

    @Override
    public Object s(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }

    /** The same for a method typed with a suspend lambda (requestPermission). */
    public static final class Lambda extends W5.j {
        public Lambda(Continuation<?> caller) {
            super(1, caller);
        }

        @Override
        public Object s(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            return result;
        }
    }
}
