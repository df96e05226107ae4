// Play services' ConnectionResult under the name the code calls.
package m1;

import com.google.android.gms.common.ConnectionResult;

public final class a {
    public final ConnectionResult result;

    public a(int statusCode) {
        this.result = new ConnectionResult(statusCode);
    }
}
