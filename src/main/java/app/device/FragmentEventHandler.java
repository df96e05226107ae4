/*
 * A single Function1 serves three MainFragment callbacks, chosen by kind. Kind 0 receives an
 * Integer and, when it is 0, hands a new ResetDeviceCoroutine to x7.x_2.s. Kind 1 receives
 * MotionEvents, shifts them by the surface offsets and divides them by the surface size that
 * SurfaceLayoutListener stores on the fragment, then sends them to the USB session's onTouch. The
 * default kind receives a Throwable and hides the floating button.
 */
package app.device;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.usb.UsbPermissionManager;
import app.usb3.ElviLioSession;

import com.fennetix.elvilio.client.app.ui.FloatingWindow;
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment;
import com.fennetix.elvilio.client.app.ui.widget.FloatingButton;

import P5.Unit;

import e6.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentEventHandler implements Function1 {
    public final int kind;
    public final MainFragment fragment;

    public FragmentEventHandler(MainFragment mainFragment, int i) {
        this.kind = i;
        this.fragment = mainFragment;
    }

    @Override // e6.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Any value other than 0 is ignored, and Unit is still returned.
            case 0:
                if (((Integer) obj).intValue() == 0) {
                    x7.x_2.s(androidx.lifecycle.Y_2.e(this.fragment), null, null, new ResetDeviceCoroutine(this.fragment, null), 3);
                }
                return Unit.INSTANCE;
            case 1: {
                MotionEvent motionEvent = (MotionEvent) obj;
                boolean handled = true;
                MainFragment mainFragment = this.fragment;
                // Action 0 is ACTION_DOWN, the start of a gesture, and only that event recomputes
                // recreated; the value then holds for every later event of the same gesture. It is
                // true when the floating window is visible (visibility 0) or when the raw screen
                // point falls inside the button's hitRect.
                if (motionEvent.getAction() == 0) {
                    FloatingButton floatingButton = mainFragment.floatingButton;
                    if (floatingButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("floatingButton");
                        throw null;
                    }
                    // getRawX and getRawY give screen coordinates, unlike the view-relative getX
                    // and getY used for the touches sent to the device.
                    int x = (int) motionEvent.getRawX();
                    int y = (int) motionEvent.getRawY();
                    View floatingWindow = (FloatingWindow) floatingButton.binding.floatingWindow;
                    Intrinsics.checkNotNullExpressionValue(floatingWindow, "window");
                    mainFragment.recreated = floatingWindow.getVisibility() == 0 ? true : floatingButton.hitRect.contains(x, y);
                    Log.e("TAG", "onViewCreated:isFloatingView" + mainFragment.recreated);
                }
                int i2 = 0;
                if (mainFragment.recreated) {
                    // Gestures that start on the floating button are not forwarded to the device
                    handled = false;
                } else if (motionEvent.getActionMasked() != 1 && motionEvent.getActionMasked() != 0
                        && motionEvent.getActionMasked() != 6 && motionEvent.getActionMasked() != 5) {
                    // Actions 0, 1, 5 and 6 (down, up, pointer down, pointer up) take the else
                    // branch below and send only the pointer at getActionIndex. Action 2 (move)
                    // sends every pointer with action 2, and action 3 (cancel) sends every pointer
                    // with action 1. Any other action sends nothing but still returns true.
                    if (motionEvent.getActionMasked() == 2) {
                        int pointerCount = motionEvent.getPointerCount();
                        while (i2 < pointerCount) {
                            // Example: with pageWidthPx 40 and pageIndex 1000, a touch at x 540
                            // becomes 500 and is sent as 0.5; y is handled the same way with
                            // pageHeightPx and pageCount. A pageIndex or pageCount of 0 makes the
                            // float division give infinity or NaN instead of throwing.
                            int x3 = (int) (motionEvent.getX(i2) - mainFragment.pageWidthPx);
                            int y3 = (int) (motionEvent.getY(i2) - mainFragment.pageHeightPx);
                            UsbPermissionManager usbPermissionManager2 = mainFragment.device;
                            if (usbPermissionManager2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("device");
                                throw null;
                            }
                            // A null session drops the touch without error, but an unset device
                            // still throws.
                            ElviLioSession elviLioSession2 = usbPermissionManager2.device.usbSession;
                            if (elviLioSession2 != null) {
                                int pointerId2 = motionEvent.getPointerId(i2);
                                elviLioSession2.onTouch((x3 * 1.0f) / ((float) mainFragment.pageIndex), (y3 * 1.0f) / ((float) mainFragment.pageCount), pointerId2, 2);
                            }
                            i2++;
                        }
                    } else if (motionEvent.getActionMasked() == 3) {
                        // Cancel reaches onTouch as action 1, the same code an up event sends,
                        // once for each pointer.
                        int pointerCount2 = motionEvent.getPointerCount();
                        while (i2 < pointerCount2) {
                            int x4 = (int) (motionEvent.getX(i2) - mainFragment.pageWidthPx);
                            int y4 = (int) (motionEvent.getY(i2) - mainFragment.pageHeightPx);
                            UsbPermissionManager usbPermissionManager3 = mainFragment.device;
                            if (usbPermissionManager3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("device");
                                throw null;
                            }
                            ElviLioSession elviLioSession3 = usbPermissionManager3.device.usbSession;
                            if (elviLioSession3 != null) {
                                int pointerId3 = motionEvent.getPointerId(i2);
                                elviLioSession3.onTouch((x4 * 1.0f) / ((float) mainFragment.pageIndex), (y4 * 1.0f) / ((float) mainFragment.pageCount), pointerId3, 1);
                            }
                            i2++;
                        }
                    }
                } else {
                    int actionIndex = motionEvent.getActionIndex();
                    int x2 = (int) (motionEvent.getX(actionIndex) - mainFragment.pageWidthPx);
                    int y2 = (int) (motionEvent.getY(actionIndex) - mainFragment.pageHeightPx);
                    UsbPermissionManager usbPermissionManager = mainFragment.device;
                    if (usbPermissionManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("device");
                        throw null;
                    }
                    ElviLioSession elviLioSession = usbPermissionManager.device.usbSession;
                    if (elviLioSession != null) {
                        int pointerId = motionEvent.getPointerId(actionIndex);
                        int actionMasked = motionEvent.getActionMasked();
                        // The masked action (0, 1, 5 or 6) is passed through unchanged.
                        elviLioSession.onTouch((x2 * 1.0f) / ((float) mainFragment.pageIndex), (y2 * 1.0f) / ((float) mainFragment.pageCount), pointerId, actionMasked);
                    }
                }
                // Boxed to a Boolean; it is false only for gestures that began on the floating
                // view.
                return handled;
            }
            default: {
                Throwable throwable = (Throwable) obj;
                // The Throwable itself is not used; any error simply hides the floating button.
                View view = this.fragment.floatingButton;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("floatingButton");
                    throw null;
                }
                view.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
        }
    }
}
