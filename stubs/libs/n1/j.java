// com.google.android.gms.common.api.ResolvableApiException under the name the code calls.
package n1;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public class j extends ResolvableApiException {
    public j(Status status) {
        super(status);
    }
}
