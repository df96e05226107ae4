// com.google.android.gms.common.api.internal.RemoteCall under another name the code calls (the
// same interface as app.request.j).
package A1;

public interface d_2 extends app.request.j {
}
