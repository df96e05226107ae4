// kotlin-reflect's ErrorUtils under the name the code calls: d = createErrorTypeConstructor, c = createErrorType,
// e = createErrorTypeWithArguments, f = isError. The error class, constructor and type are own stand-ins of the
// library's ErrorClassDescriptor / ErrorTypeConstructor / ErrorType (they implement the stand-in interfaces).
package k7;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class l_2 {
    private l_2() {
    }

    private static String message(k kind, String... formatParams) {
        String[] params = Arrays.copyOf(formatParams, Math.max(formatParams.length, 2));
        for (int i = 0; i < params.length; i++) {
            if (params[i] == null) {
                params[i] = "";
            }
        }
        return String.format(kind.a, (Object[]) params);
    }

    public static app.types.S_2 d(k kind, String... formatParams) {
        return new ErrorConstructor(kind, message(kind, formatParams));
    }

    public static app.types.B_2 c(k kind, String... formatParams) {
        return e(kind, Collections.emptyList(), d(kind, formatParams), formatParams);
    }

    public static app.types.B_2 e(k kind, List<?> arguments, app.types.S_2 constructor, String... formatParams) {
        return new ErrorType(constructor, kind, arguments, false, message(kind, formatParams));
    }

    public static boolean f(t6.k descriptor) {
        return descriptor instanceof ErrorClass;
    }

    /** ErrorClassDescriptor */
    public static final class ErrorClass implements t6.e_2 {
        public final ErrorConstructor constructor;

        ErrorClass(ErrorConstructor constructor) {
            this.constructor = constructor;
        }

        @Override
        public app.types.S_2 G() {
            return constructor;
        }

        @Override
        public app.types.B_2 n() {
            return new ErrorType(constructor, constructor.kind, Collections.emptyList(), false, constructor.debugText);
        }

        @Override
        public String toString() {
            return constructor.debugText;
        }
    }

    /** ErrorTypeConstructor */
    public static final class ErrorConstructor implements app.types.S_2 {
        public final k kind;
        public final String debugText;
        private final ErrorClass declaration = new ErrorClass(this);

        ErrorConstructor(k kind, String debugText) {
            this.kind = kind;
            this.debugText = debugText;
        }

        @Override
        public t6.h_2 t() {
            return declaration;
        }

        @Override
        public List<?> r() {
            return Collections.emptyList();
        }

        @Override
        public q6.j p() {
            throw new UnsupportedOperationException("ErrorTypeConstructor.getBuiltIns of kotlin-reflect's internals is not served");
        }

        @Override
        public String toString() {
            return debugText;
        }
    }

    /** ErrorType */
    public static final class ErrorType implements app.types.B_2 {
        public final app.types.S_2 constructor;
        public final k kind;
        public final List<?> arguments;
        public final boolean nullable;
        public final String debugMessage;

        ErrorType(app.types.S_2 constructor, k kind, List<?> arguments, boolean nullable, String debugMessage) {
            this.constructor = constructor;
            this.kind = kind;
            this.arguments = arguments;
            this.nullable = nullable;
            this.debugMessage = debugMessage;
        }

        @Override
        public app.types.S_2 I0() {
            return constructor;
        }

        @Override
        public List<?> B0() {
            return arguments;
        }

        @Override
        public u6.h_2 f() {
            return u6.g_2.a(Collections.emptyList());
        }

        @Override
        public boolean J0() {
            return nullable;
        }

        @Override
        public app.types.B_2 P0_3(boolean nullable) {
            return new ErrorType(constructor, kind, arguments, nullable, debugMessage);
        }

        @Override
        public app.types.B_2 Q0_3(app.types.N_2 attributes) {
            return this;
        }

        @Override
        public String toString() {
            return debugMessage + (nullable ? "?" : "");
        }
    }
}
