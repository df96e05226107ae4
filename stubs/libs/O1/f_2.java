// Material's BottomSheetBehavior.StateSettlingTracker under the name the code calls: e = the
// behavior, b = the target state, c = isPosted, a(state) = continueSettlingToState.
package O1;

public abstract class f_2 {
    public Object e;
    public int b;
    public boolean c;
    /** Play services TaskApiCall role (app.request.RegisterMethodCall): d = its features / remote call. */
    public Object d;

    public abstract void a(int state);
}
