// com.google.android.gms.common.api.internal.RemoteCall under the name the code calls: accept(client,
// taskCompletionSource).
package app.request;

import android.os.RemoteException;

public interface j {
    void accept(Object client, G1.d_2 source) throws RemoteException;
}
