/*
 * A Runnable for one of two background loops over a UsbTransport, picked by kind, both running
 * until the transport's stopped flag is set. Kind 0 keeps calling sendInterrupt on the transport's
 * statusBuffer and calls updateStatusFlags whenever the result is 1. Any other kind keeps calling
 * readLoop. Kind 0 ends on EBADF, ENODEV or any non-errno exception. The read loop ends only on
 * ENODEV and logs all other failures before retrying.
 */
package app.elvilio;

import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.Log;

public final class FfsEventLoop implements Runnable {
   public final int kind;
   public final UsbTransport endpoint;

   public FfsEventLoop(UsbTransport endpoint, int kind) {
      this.kind = kind;
      this.endpoint = endpoint;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            UsbTransport transport = this.endpoint;
            try {
               while (!transport.stopped) {
                  try {
                     if (false) {
                        throw (InterruptedException)null;
                     }
                     if (false) {
                        throw (ErrnoException)null;
                     }
                     // Any result other than 1 skips the status update and goes round again.
                     if (transport.sendInterrupt(transport.statusBuffer) != 1) {
                        continue;
                     }
                  } catch (InterruptedException e) {
                     continue;
                  } catch (ErrnoException e) {
                     int errno = e.errno;
                     // EBADF or ENODEV end the thread without logging; any other errno value
                     // retries, also without logging.
                     if (errno != OsConstants.EBADF && errno != OsConstants.ENODEV) {
                        continue;
                     }
                     return;
                  }

                  transport.updateStatusFlags();
               }
            } catch (Exception e) {
               // Any other exception ends this loop, with an error log.
               Log.e("UsbFfsProto", "signal thread exit", e);
            }
            return;
         }
         default: {
            UsbTransport transport = this.endpoint;
            try {
               while (!transport.stopped) {
                  try {
                     if (false) {
                        throw (ErrnoException)null;
                     }
                     transport.readLoop();
                  } catch (ErrnoException e) {
                     // Only ENODEV stops this thread; every other failure, errno or not, is logged
                     // as a warning and the read is tried again.
                     if (e.errno == OsConstants.ENODEV) {
                        return;
                     }

                     Log.w("UsbFfsProto", "read response fail", e);
                  } catch (Exception e) {
                     Log.w("UsbFfsProto", "read response fail", e);
                  }
               }

               return;
            } catch (Exception e) {
               Log.e("UsbFfsProto", "receive thread exit", e);
            }
            return;
         }
      }
   }
}
