package app.transport;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the splash layout and of the settings ("My") page. The session's services also
 * take the device connection under this name: app.device.UsbChannel and UsbConnection extend it
 * through the no-argument constructor, and leave the binding fields null.
 */
public class ApiClient {
    public final ConstraintLayout root;
    public final View primary;
    public final View target;
    public final View secondary;
    public final View contentLayout;
    public final View extras;
    public final View extra;
    public final int kind;

    /** Splash: decline and accept buttons, consent box, content layout and agreement text. */
    public ApiClient(ConstraintLayout root, AppCompatButton primary, AppCompatButton target,
            AppCompatCheckBox secondary, ConstraintLayout contentLayout, AppCompatTextView extras, int kind) {
        this.root = root;
        this.primary = primary;
        this.target = target;
        this.secondary = secondary;
        this.contentLayout = contentLayout;
        this.extras = extras;
        this.extra = null;
        this.kind = kind;
    }

    /** Settings: the root, four rows and the floating-button switch. */
    public ApiClient(ConstraintLayout root, ConstraintLayout contentLayout, ConstraintLayout target,
            ConstraintLayout secondary, ConstraintLayout extra, SwitchCompat extras) {
        this.root = root;
        this.primary = root;
        this.target = target;
        this.secondary = secondary;
        this.contentLayout = contentLayout;
        this.extras = extras;
        this.extra = extra;
        this.kind = 0;
    }

    /** For the device connection, which is no view binding. */
    protected ApiClient() {
        this.root = null;
        this.primary = null;
        this.target = null;
        this.secondary = null;
        this.contentLayout = null;
        this.extras = null;
        this.extra = null;
        this.kind = 0;
    }

    public View getRoot() {
        return root;
    }

    /** The next reply from the device (the device connection only). */
    public Object readBytes(kotlin.coroutines.Continuation continuation) {
        return app.elvilio.ApiClientCalls.readBytes(this, continuation);
    }

    /** Sends data with flag to the device (the device connection only). */
    public Object sendPacket(boolean flag, Object data, kotlin.coroutines.Continuation continuation) {
        return app.elvilio.ApiClientCalls.sendPacket(this, flag, data, continuation);
    }

    /** The device's next reply as a little-endian int (the call ReadIntContinuation re-enters). */
    public Object readInt(kotlin.coroutines.Continuation<? super Integer> continuation) {
        return app.elvilio.RouterPartsKt.readIntReply(this, continuation);
    }

    /** The device's next reply as a little-endian long (the call ReadContinuation3 re-enters). */
    public Object readLong(kotlin.coroutines.Continuation<? super Long> continuation) {
        return app.elvilio.RouterPartsKt.readLongReply(this, continuation);
    }

    /** The call SuspendReadContinuation re-enters; its body is not in the code. */
    public Object finalType(Object value, kotlin.coroutines.Continuation<Object> continuation) {
        throw new UnsupportedOperationException("ApiClient.finalType: not in the code");
    }
}
