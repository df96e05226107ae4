// kotlinx.coroutines.CoroutineName under the name the code calls.
package app.launch;

import kotlinx.coroutines.CoroutineName;

public final class CoroutineNameElement extends app.context.CoroutineContext {
    public CoroutineNameElement(String name) {
        super(new CoroutineName(name));
    }
}
