// androidx.lifecycle's ClassesInfoCache under the name the code calls: c = the instance, a = the
// cache per class, a(type, methods) builds a class's CallbackInfo from its @OnLifecycleEvent methods.
package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class d_2 {
    public static final d_2 c = new d_2();
    public final Map<Class<?>, b_2> a = new HashMap<>();

    @SuppressWarnings("deprecation")
    public b_2 a(Class<?> type, Method[] declaredMethods) {
        b_2 info = new b_2();
        Method[] methods = declaredMethods != null ? declaredMethods : type.getDeclaredMethods();
        for (Method method : methods) {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if (annotation == null) {
                continue;
            }
            m_2 event = m_2.of(annotation.value());
            List<Method> list = info.a.get(event);
            if (list == null) {
                list = new ArrayList<>();
                info.a.put(event, list);
            }
            list.add(method);
        }
        a.put(type, info);
        return info;
    }
}
