// com.google.android.gms.common.api.internal.StatusExceptionMapper under the name the code calls.
package app.request;

import com.google.android.gms.common.api.Status;

public interface a {
    Exception getException(Status status);
}
