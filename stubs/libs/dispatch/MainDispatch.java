// kotlinx.coroutines.Dispatchers.Main under the name the code calls.
package dispatch;

import kotlinx.coroutines.Dispatchers;

public final class MainDispatch {
    public static final handlers.HandlerDispatch main = new handlers.HandlerDispatch(Dispatchers.getMain());

    private MainDispatch() {
    }
}
