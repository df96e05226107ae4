// androidx.lifecycle's ClassesInfoCache.CallbackInfo under the name the code calls: a = the
// handlers per event; a(handlers, owner, event, target) calls each handler method on the target
// with as many of (owner, event) as it takes.
package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public final class b_2 {
    public final HashMap<m_2, List<Method>> a = new HashMap<>();

    public static void a(List<Method> handlers, u_2 owner, m_2 event, Object target) {
        if (handlers == null) {
            return;
        }
        for (int i = handlers.size() - 1; i >= 0; i--) {
            Method method = handlers.get(i);
            try {
                method.setAccessible(true);
                switch (method.getParameterCount()) {
                    case 0:
                        method.invoke(target);
                        break;
                    case 1:
                        method.invoke(target, owner);
                        break;
                    default:
                        method.invoke(target, owner, event);
                        break;
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to call observer method", e);
            }
        }
    }
}
