/*
 * Runs one of four short actions against a GnssService2, chosen by the phase fixed at
 * construction. Phases 0, 1 and 3 stop every update through stopAllUpdates. Phase 2 checks whether
 * the fused provider should be abandoned and, if so, switches the service to LocationManager
 * updates. invoke and create both build a fresh task carrying the same service and phase; invoke
 * runs that task's body at once.
 */
package app.elvilio;

import android.support.v4.media.session.RuntimeHelpers;
import app.concurrency.CoroutineJobHandle;
import app.continuations.SuspendLambda;
import app.core.Unit;
import app.coroutines.Continuation;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.support.Logger2;

public final class LocationTimeoutTask extends SuspendLambda implements Function2 {
    /**
     * Selects the branch in invokeSuspend. Any value other than 0, 1 or 2 behaves like 3, and the
     * copies made by invoke and create turn it into 3.
     */
    public final int phase;

    public final GnssService2 service;
    public LocationTimeoutTask(GnssService2 service, Continuation continuation, int phase) {
        // Arity 2 matches Function2: a scope object and a continuation.
        super(2, continuation);
        this.phase = phase;
        this.service = service;
    }

    @Override
    public final Object invoke(Object scopeObj, Object contObj) {
        // The branches differ only in the phase they copy. Each one runs the new task's body
        // immediately and discards its result, so the caller always gets Unit.
        switch (phase) {
            case 0: {
                GnssService2 service = this.service;
                LocationTimeoutTask task = new LocationTimeoutTask(service, (Continuation)contObj, 0);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                GnssService2 service = this.service;
                LocationTimeoutTask task = new LocationTimeoutTask(service, (Continuation)contObj, 1);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                GnssService2 service = this.service;
                LocationTimeoutTask task = new LocationTimeoutTask(service, (Continuation)contObj, 2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            default: {
                GnssService2 service = this.service;
                LocationTimeoutTask task = new LocationTimeoutTask(service, (Continuation)contObj, 3);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object contObj) {
        GnssService2 service = this.service;
        switch (phase) {
            case 0: return new LocationTimeoutTask(service, continuation, 0);
            case 1: return new LocationTimeoutTask(service, continuation, 1);
            case 2: return new LocationTimeoutTask(service, continuation, 2);
            default: return new LocationTimeoutTask(service, continuation, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        GnssService2 service = this.service;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Logger2 log = GnssService2.log;
        switch (phase) {
            case 0: {
                // Rethrows when arg carries a failure, so a failed resumption never reaches
                // stopAllUpdates.
                RuntimeHelpers.throwOnFailure(arg);
                service.stopAllUpdates();
                return unit;
            }
            case 1: {
                RuntimeHelpers.throwOnFailure(arg);
                service.stopAllUpdates();
                return unit;
            }
            case 2: {
                RuntimeHelpers.throwOnFailure(arg);
                kotlinx.coroutines.Job job = service.getActiveTrackingJob();
                // Falls back only when a tracking job exists, is still active and updates are
                // running. A job that has already finished, or stopped updates, leaves the fused
                // client untouched.
                if (job != null && job.isActive() && service.getUpdatesRunning()) {
                    Logger2.logMessage(log, "Fused provider timed out after 10s. Falling back to LocationManager.", null, 6);
                    // The fused callback is removed and setEnabled(false) is called before
                    // startLocationManagerUpdates, so the switch never leaves this service's
                    // callback registered with the fused client.
                    service.getFusedClient().removeLocationUpdates(service.getFusedCallback());
                    service.setEnabled(false);
                    service.startLocationManagerUpdates();
                }
                return unit;
            }
            default: {
                RuntimeHelpers.throwOnFailure(arg);
                service.stopAllUpdates();
                return unit;
            }
        }
    }
}
