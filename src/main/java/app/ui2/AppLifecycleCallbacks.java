/*
 * Application-wide activity lifecycle hooks. They force each activity into portrait and count how
 * many activities are started, using the application's shared startupFlag. When the count rises
 * from zero, ForegroundService is stopped. When it falls back to zero while the view model's
 * current session is on a supported device, ForegroundService is started, so the session can go on
 * with no activity visible. All other hooks only check their arguments or write a log line.
 */
package app.ui2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.fennetix.elvilio.client.app.ClientApplication;
import com.fennetix.elvilio.client.app.ForegroundService;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

import app.usb.ClientViewModel;
import app.usb.UsbPermissionManager;

public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ClientApplication application;

    /**
     * The application owns startupFlag and the view model that these callbacks read and change.
     */
    public AppLifecycleCallbacks(ClientApplication clientApplication) {
        this.application = clientApplication;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // 1 is the portrait screen orientation, set on each activity as it is created.
        activity.setRequestedOrientation(1);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AppLogger.log(ClientApplication.log, activity.getLocalClassName() + " onActivityDestroyed", null, 6);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ClientApplication clientApplication = this.application;
        // First visible activity: the app is in the foreground again
        if (clientApplication.startupFlag == 0) {
            clientApplication.stopService(new Intent(activity, ForegroundService.class));
        }
        // Example: A starts (0 to 1, service stopped), B starts (2), A stops (1), B stops (0,
        // service may start). Every start must be matched by a stop, or the count never gets back
        // to zero.
        clientApplication.startupFlag++;
        AppLogger.log(ClientApplication.log, activity.getLocalClassName() + " onActivityStarted", null, 6);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ClientApplication clientApplication = this.application;
        // Last visible activity stopped: keep a supported session alive in the background
        if (--clientApplication.startupFlag == 0) {
            // The view model may not exist yet, and a session may not be open. Either case leaves
            // the service off.
            ClientViewModel clientViewModel = clientApplication.getViewModel();
            if ((clientViewModel != null ? clientViewModel.currentSession : null) != null) {
                Intrinsics.checkNotNull(clientViewModel);
                UsbPermissionManager usbPermissionManager = clientViewModel.currentSession;
                Intrinsics.checkNotNull(usbPermissionManager);
                // Only a supported device keeps the service running; an unsupported session gets
                // no background service.
                if (usbPermissionManager.isSupportedDevice()) {
                    clientApplication.startService(new Intent(activity, ForegroundService.class));
                }
            }
        }
        AppLogger.log(ClientApplication.log, activity.getLocalClassName() + " onActivityStopped", null, 6);
    }
}
