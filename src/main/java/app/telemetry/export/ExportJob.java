/*
 * Flushes telemetry stored on disk through up to three exporters held by C3.d_2.e, then
 * re-enqueues itself on the shared ExportDispatcher so the next dispatcher pass runs it again. A
 * flush happens only when no earlier pass is recorded or at least D3.b_2.j milliseconds have
 * passed since lastExportMillis. Otherwise the run only reschedules itself.
 */
package app.telemetry.export;

import B0.j;

import P5.q_2;

import android.util.Log;

import app.device.P0_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public abstract class ExportJob implements Runnable {
    public final q_2 dispatcher;

    /** time of the last export pass, in milliseconds */
    public Long lastExportMillis;

    public ExportJob(unnamed.b_2 factory) {
        dispatcher = new q_2(new j(6, factory));
    }

    @Override public final void run() {
        Long lastExportMillis = this.lastExportMillis;
        if (lastExportMillis == null || System.currentTimeMillis() >= lastExportMillis + D3.b_2.j) {
            C3.d_2 exporter = C3.d_2.e;
            if (exporter != null) {
                try {
                    boolean flag;
                    // Repeats while any of the three exporters returns true from g with timeout d.
                    // It stops once every exporter returns false or is null.
                    do {
                        long timeoutMillis = exporter.d;
                        s4.c_2 exporterA = exporter.a;
                        boolean flagA = exporterA != null && exporterA.a.g(timeoutMillis, TimeUnit.MILLISECONDS);
                        P0_2 holderB = exporter.b;
                        boolean flagB = holderB != null && ((t4.b_2) holderB.i).g(timeoutMillis, TimeUnit.MILLISECONDS);
                        if (flagB) {
                            flagA = true;
                        }
                        s4.c_2 exporterC = exporter.c;
                        flagB = exporterC != null && exporterC.a.g(timeoutMillis, TimeUnit.MILLISECONDS);
                        if (flagB) {
                            flagA = true;
                        }
                        flag = flagA;
                    }
                    while (flag);
                }
                catch(IOException error) {
                    Log.e("OpenTelemetryRum", "Error while exporting signals from disk.", error);
                }
            }
            // Recorded even when no exporter is set or an IOException ended the loop, so a failed
            // pass also waits a full interval.
            this.lastExportMillis = System.currentTimeMillis();
        }

        // keep rescheduling while a disk exporter is set
        if (C3.d_2.e != null) {
            ((DispatcherHolder) dispatcher.getValue()).dispatcher.pending.add(this);
        }
    }
}
