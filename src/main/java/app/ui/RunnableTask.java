/*
 * Runnable whose run picks one of many branches by kind and casts target to the type that branch
 * expects, so a kind and its target type must be paired by whoever constructs it. Several kinds
 * repost this same instance, forming repeating timers: kind 7 every 3000 ms, 11 every 30 ms, 21
 * every 5000 ms, and kind 3 through postOnAnimation while scrolling continues. The default branch,
 * with queryInvalidatedTableIds, polls Room's modification-log table and hands the invalidated
 * table ids to registered observers. The ClientApplication constructor derives its target from the
 * application and fixes kind 20.
 */
package app.ui;

import A1.k;

import B0.m_2;

import O0.y_2;

import R.I_2;

import R5.l_2;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.D_2;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fennetix.elvilio.client.app.ClientApplication;

import app.device.DevicePagerFragment;
import app.device.MultiKindAdapter;

import i0.Q_2;
import i0.q_2;

import app.elvilio.ControlStreamer;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;

import app.usb2.j;
import app.usb2.n1_2;
import app.usb2.q0_2;

import o0.W_2;

import app.request.w_2;

import p3.x_2;

import v0.r_2;

import w0.o_2;
import w0.p_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

// Runnable whose work is selected by kind.
public final class RunnableTask implements Runnable {
  /**
   * Branch selector for run; the two typed constructors set it to 18 and 20, the two-argument
   * constructor takes it from the caller.
   */
  public final int kind;
  public final Object target;

  public RunnableTask(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Collects the first column of every row flagged invalidated = 1 as an integer id; the cursor is
   * closed through closeFinally on both the normal and the throwing path, and the throwable is
   * rethrown.
   */
  public l_2 queryInvalidatedTableIds() {
    p_2 tracker = (p_2) this.target;
    l_2 ids = new l_2();
    A0.b_2 query = new A0.b_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;");
    Cursor cursor = tracker.a.k(query);
    try {
      while (cursor.moveToNext()) {
        ids.add(cursor.getInt(0));
      }
    } catch (Throwable th) {
      try {
        throw th;
      } finally {
        CloseableKt.closeFinally(cursor, th);
      }
    }
    CloseableKt.closeFinally(cursor, null);
    // When the set built by y_2.i(ids) is non-empty, tracker.h must be non-null and its c() is
    // called; an empty result returns without touching h.
    l_2 result = y_2.i(ids);
    if (!result.h.isEmpty()) {
      if (((p_2) this.target).h == null) {
        throw new IllegalStateException("Required value was null.");
      }
      m_2 statement = ((p_2) this.target).h;
      if (statement == null) {
        throw new IllegalArgumentException("Required value was null.");
      }
      statement.c();
    }
    return result;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          // Clears host.i before calling host.l(), so l runs with the flag already reset.
          c3.a host = (c3.a) this.target;
          host.i = false;
          host.l();
          return;
        }
      case 1:
        {
          O1.f_2 dialog = (O1.f_2) this.target;
          dialog.c = false;
          BottomSheetBehavior behavior = (BottomSheetBehavior) dialog.e;
          X.e_2 delegate = X.e_2.of(behavior);
          // If the behaviour's delegate exists and its f() is true, the dialog's a is called with
          // the stored state b; otherwise the state is forced to b only while the behaviour
          // reports state 2, and any other state is left alone.
          if (delegate != null && delegate.f()) {
            dialog.a(dialog.b);
          } else if (behavior.getState() == 2) {
            com.google.android.material.bottomsheet.BottomSheetAccess.setStateInternal(behavior, dialog.b);
          }
          return;
        }
      case 2:
        // Drains the runner one task at a time, holding the runner's lock only while fetching
        // through c(); the loop ends when c() yields null.
        while (true) {
          T7.e_2 runner = (T7.e_2) this.target;
          T7.a task;
          synchronized (runner) {
            task = runner.c();
          }
          if (task == null) {
            return;
          }
          T7.c_2 queue = task.c;
          Intrinsics.checkNotNull(queue);
          T7.e_2 currentRunner = (T7.e_2) this.target;
          T7.e_2.Companion.getClass();
          // Timing is measured only when FINE logging is enabled; -1 marks the start time as
          // unused otherwise.
          boolean loggable = T7.e_2.i.isLoggable(Level.FINE);
          long nanoTime;
          if (loggable) {
            k backend = queue.a.a;
            nanoTime = System.nanoTime();
            android.support.v4.media.session.b_2.K(task, queue, "starting");
          } else {
            nanoTime = -1L;
          }
          try {
            T7.e_2.a(currentRunner, task);
          } catch (Throwable th) {
            // When a task throws, this same runnable is resubmitted to the runner's executor so
            // the remaining tasks are still drained, and the original error still propagates after
            // the failure is logged.
            try {
              ((ThreadPoolExecutor) currentRunner.a.i).execute(this);
              throw th;
            } finally {
              if (loggable) {
                k backend = queue.a.a;
                android.support.v4.media.session.b_2.K(task, queue,
                    "failed a run in "
                        .concat(android.support.v4.media.session.b_2.m0(System.nanoTime() - nanoTime)));
              }
            }
          }
          if (loggable) {
            k backend = queue.a.a;
            android.support.v4.media.session.b_2.K(task, queue,
                "finished run in "
                    .concat(android.support.v4.media.session.b_2.m0(System.nanoTime() - nanoTime)));
          }
        }
      case 3:
        {
          U.d_2 zVar = (U.d_2) this.target;
          // Runs only while v is set; clearing v below ends the postOnAnimation loop.
          if (zVar.v) {
            boolean z2 = zVar.t;
            U.a aVar = zVar.h;
            // The first pass after t is set resets the scroller state: e and f become now, g
            // becomes -1 and h becomes 0.5.
            if (z2) {
              zVar.t = false;
              long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
              aVar.e = currentAnimationTimeMillis;
              aVar.g = -1L;
              aVar.f = currentAnimationTimeMillis;
              aVar.h = 0.5f;
            }
            // Scrolling stops when g is positive and more than i ms have passed since g, or when
            // e() returns false.
            if ((aVar.g > 0 && AnimationUtils.currentAnimationTimeMillis() > aVar.g + ((long) aVar.i)) || !zVar.e()) {
              zVar.v = false;
              return;
            }
            // When u is set, a synthetic MotionEvent with action 3 (ACTION_CANCEL) is sent to the
            // view once, then recycled, before scrolling begins.
            if (zVar.u) {
              zVar.u = false;
              long uptimeMillis = SystemClock.uptimeMillis();
              MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
              zVar.j.onTouchEvent(obtain);
              obtain.recycle();
            }
            if (aVar.f == 0) {
              throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }
            long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
            float a3 = aVar.a(currentAnimationTimeMillis2);
            long elapsed = currentAnimationTimeMillis2 - aVar.f;
            aVar.f = currentAnimationTimeMillis2;
            // Delta is elapsed × (4a − 4a²) × d, truncated to int; for example a = 0.5 gives a
            // factor of 1, so 16 ms elapsed with d = 10 scrolls the list by 160.
            zVar.x.scrollListBy((int) (((float) elapsed) * ((((-4.0f) * a3) * a3) + (a3 * 4.0f)) * aVar.d));
            WeakHashMap views = I_2.a;
            zVar.j.postOnAnimation(this);
            return;
          }
          return;
        }
      case 4:
        ((X.e_2) this.target).n(0);
        return;
      case 5:
        {
          D_2 liveData = (D_2) this.target;
          Object obj;
          // The pending value f is swapped for D_2.k under the lock, and e(obj) is called only
          // after the lock is released.
          synchronized (liveData.a) {
            obj = ((D_2) this.target).f;
            ((D_2) this.target).f = D_2.k;
          }
          ((D_2) this.target).e(obj);
          return;
        }
      case 6:
        try {
          d.l_2.e((d.l_2) this.target);
          return;
        } catch (IllegalStateException e) {
          // Only an exception carrying exactly this message is swallowed; any other
          // IllegalStateException is rethrown.
          if (!TextUtils.equals(
              e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
            throw e;
          }
          return;
        } catch (NullPointerException e2) {
          // Likewise, only the NullPointerException with this exact message is ignored; any other
          // is rethrown.
          if (!TextUtils.equals(e2.getMessage(),
              "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
            throw e2;
          }
          return;
        }
      case 7:
        {
          DevicePagerFragment devicePagerFragment = (DevicePagerFragment) this.target;
          n1_2 binding = devicePagerFragment.binding;
          Intrinsics.checkNotNull(binding);
          // Auto-advance: item 2 wraps back to 0, any other item moves one forward, and the task
          // reposts itself after 3000 ms, so it keeps cycling until it is removed from the
          // handler.
          if (((ViewPager2) binding.o).getCurrentItem() == 2) {
            n1_2 binding2 = devicePagerFragment.binding;
            Intrinsics.checkNotNull(binding2);
            ((ViewPager2) binding2.o).setCurrentItem(0);
          } else {
            n1_2 binding3 = devicePagerFragment.binding;
            Intrinsics.checkNotNull(binding3);
            ViewPager2 viewPager2 = (ViewPager2) binding3.o;
            viewPager2.setCurrentItem(viewPager2.getCurrentItem()+1);
          }
          devicePagerFragment.handler.postDelayed(this, 3000L);
          return;
        }
      case 8:
        {
          q_2 fragment = (q_2) this.target;
          fragment.k0.onDismiss(fragment.s0);
          return;
        }
      case 9:
        {
          i0.y_2 fragment = (i0.y_2) this.target;
          // e() is called and its result null-checked only when S is non-null.
          if (fragment.S != null) {
            fragment.e().getClass();
          }
          return;
        }
      case 10:
        {
          Q_2 manager = (Q_2) this.target;
          manager.A(true);
          return;
        }
      case 11:
        {
          ControlStreamer streamer = (ControlStreamer) this.target;
          streamer.flush();
          // Flushes, then reposts itself on the streamer's handler every 30 ms, so flushing
          // continues until the callback is removed.
          streamer.handler.postDelayed(this, 30L);
          return;
        }
      case 12:
        {
          q0_2 view = (q0_2) this.target;
          // Clears s before drawableStateChanged, so the refresh runs with s already null.
          view.s = null;
          view.drawableStateChanged();
          return;
        }
      case 13:
        {
          j menu;
          ActionMenuView actionMenuView = j.menuView((Toolbar) this.target);
          // Either the menu view or its presenter may be null; n() is called only when both exist.
          if (actionMenuView != null && (menu = j.presenter(actionMenuView)) != null) {
            menu.n();
          }
          return;
        }
      case 14:
        {
          W_2 task = (W_2) this.target;
          task.c();
          return;
        }
      case 15:
        {
          o1.m_2 manager = (o1.m_2) this.target;
          manager.h();
          return;
        }
      case 16:
        {
          // Reaches the client through the adapter's target and passes a reason made of the
          // client's class name plus a fixed suffix.
          n1.c_2 client = ((o1.m_2) ((MultiKindAdapter) this.target).target).e;
          client.c(client.getClass().getName()
              .concat(" disconnecting because it was signed out."));
          return;
        }
      case 17:
        {
          w_2 callback = (w_2) this.target;
          callback.k.b(new m1.a(4));
          return;
        }
      case 18:
        throw null;
      case 19:
        {
          x_2 scheduler = (x_2) this.target;
          scheduler.e(0L);
          scheduler.c(30L);
          scheduler.k = false;
          return;
        }
      case 20:
        {
          // Sets up the OTLP log and span exporters and their storages, then closes the storages.
          Q4.e_2 logBuilder = new Q4.e_2("log",
              "http://localhost:4318/v1/logs");
          logBuilder.f.put("User-Agent",  "OTel-OTLP-Exporter-Java/1.47.0");
          logBuilder.b(app.cache.TelemetryServiceCompanion.endpoint("https://collector.example/v1/logs"));
          Q4.b_2 logConfig = logBuilder.a();
          W4.b_2 logExporter = new W4.b_2(logBuilder, logConfig);

          Q4.e_2 spanBuilder = new Q4.e_2("span", "http://localhost:4318/v1/traces");
          spanBuilder.f.put("User-Agent",  "OTel-OTLP-Exporter-Java/1.47.0");
          spanBuilder.b(app.cache.TelemetryServiceCompanion.endpoint("https://collector.example/v1/traces"));
          Q4.b_2 spanConfig = spanBuilder.a();
          X4.a spanExporter = new X4.a(spanBuilder, spanConfig);

          t3.a logToStorage = new t3.a(logExporter, 0);
          s4.b_2 storageConfig = (s4.b_2) this.target;
          Intrinsics.checkNotNullParameter(storageConfig, "storageConfig");
          File file = new File(".");
          s4.a logConfigBuilder = s4.b_2.a();
          logConfigBuilder.a = file;
          logConfigBuilder.a();
          I7.b_2 logSerializer = new I7.b_2(12);
          I7.b_2 logDeserializer = new I7.b_2(13);
          // The same storageConfig backs both storages, which are told apart by the names logs and
          // spans and by serializer codes 12/13 and 14/15.
          unnamed.f_2 logStorage = new unnamed.f_2(storageConfig, "logs", logSerializer, logDeserializer);

          v4.b_2 logType = v4.b_2.b;
          W0.m_2 logPipeline = new W0.m_2(logStorage, logType, logToStorage, 25);

          t3.b_2 spanToStorage = new t3.b_2(spanExporter, 0);
          File file2 = new File(".");
          s4.a spanConfigBuilder = s4.b_2.a();
          spanConfigBuilder.a = file2;
          spanConfigBuilder.a();
          I7.b_2 spanSerializer = new I7.b_2(14);
          I7.b_2 spanDeserializer = new I7.b_2(15);
          unnamed.f_2 spanStorage = new unnamed.f_2(storageConfig, "spans", spanSerializer, spanDeserializer);

          v4.b_2 spanType = v4.b_2.d;
          W0.m_2 spanPipeline = new W0.m_2(spanStorage, spanType, spanToStorage, 25);

          TimeUnit timeUnit = TimeUnit.SECONDS;
          Intrinsics.checkNotNullParameter(timeUnit, "unit");
          // Each storage gets an F7.c_2 wrapping its pipeline with 6 and TimeUnit.SECONDS, passed
          // with argument 1; spans are set up before logs.
          spanStorage.c(new F7.c_2(spanPipeline, 6, timeUnit), 1);
          logStorage.c(new F7.c_2(logPipeline, 6, timeUnit), 1);

          try {
            if (false) {
              throw (IOException) null;
            }
            // Logs are closed through logStorage directly, spans through spanPipeline.i; an
            // IOException from either close is caught, so the second close still runs.
            logStorage.close();
            Intrinsics.checkNotNullExpressionValue(m5.b_2.e, "ofSuccess(...)");
          } catch (IOException e3) {
            Intrinsics.checkNotNullExpressionValue(m5.b_2.f, "ofFailure(...)");
          }
          try {
            if (false) {
              throw (IOException) null;
            }
            ((unnamed.f_2) spanPipeline.i).close();
            Intrinsics.checkNotNullExpressionValue(m5.b_2.e, "ofSuccess(...)");
          } catch (IOException e4) {
            Intrinsics.checkNotNullExpressionValue(m5.b_2.f, "ofFailure(...)");
          }
          return;
        }
      case 21:
        {
          W0.m_2 poller = (W0.m_2) this.target;
          // Runs the poller's stored task synchronously on this thread, then reposts itself on the
          // poller's handler every 5000 ms.
          RunnableTask task = (RunnableTask) poller.j_2;
          task.run();
          ((Handler) poller.i).postDelayed(this, 5000L);
          return;
        }
      case 22:
        {
          r_2 suggestionsLayout = (r_2) this.target;
          ValueAnimator valueAnimator = suggestionsLayout.z;
          // Only states 1 and 2 start the fade: state 1 first cancels the running animation, state
          // 2 leaves it alone, and both then set state 3 and animate from the current value to 0
          // over 500 ms.
          if (suggestionsLayout.A == 1) {
            valueAnimator.cancel();
          } else if (suggestionsLayout.A != 2) {
            return;
          }
          suggestionsLayout.A = 3;
          valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
          valueAnimator.setDuration(500);
          valueAnimator.start();
          return;
        }
      case 23:
        {
          StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) this.target;
          androidx.recyclerview.widget.RecyclerViewAccess.checkForGaps(staggeredGridLayoutManager);
          return;
        }
      default:
        {
          p_2 tracker = (p_2) this.target;

          // The read lock is held for the whole check and released in finally on every path,
          // including the early return.
          Lock readLock = tracker.a.h.readLock();
          Intrinsics.checkNotNullExpressionValue(readLock, "readWriteLock.readLock()");
          readLock.lock();

          Set invalidated;
          try {
            // Proceeds only if a() holds, f flips from true to false so one pending refresh is
            // consumed exactly once, and t() on the writable database is false; otherwise it
            // returns after unlocking.
            if (((p_2) this.target).a() && ((p_2) this.target).f.compareAndSet(true, false) && !((p_2) this.target).a.g().j0().t()) {
              B0.d_2 writableDatabase = ((p_2) this.target).a.g().j0();
              // The query is bracketed by h() before it and k() in finally, with y() called only
              // after the query returns normally.
              writableDatabase.h();

              try {
                invalidated = queryInvalidatedTableIds();
                writableDatabase.y();
              } finally {
                writableDatabase.k();
              }
            } else {
              return;
            }
          } catch (IllegalStateException e3) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e3);
            invalidated = Q5.x_2.h;
          } catch (SQLiteException e6) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e6);
            invalidated = Q5.x_2.h;
          } finally {
            readLock.unlock();
            ((p_2) this.target).getClass();
          }

          if (!invalidated.isEmpty()) {
            p_2 holder = (p_2) this.target;
            // Observers are notified while holder.j's lock is held, each receiving the same
            // invalidated set; the loop returns once the iterator is exhausted.
            synchronized (holder.j) {
              Iterator it = holder.j.iterator();
              while (true) {
                q.b_2 entries = (q.b_2) it;
                if (!entries.hasNext()) {
                  return;
                }
                o_2 observer = (o_2) ((Map.Entry) entries.next()).getValue();
                observer.a(invalidated);
              }
            }
          }
          return;
        }
    }
  }

  public RunnableTask(o1.k source, B2.e_2 target) {
    kind = 18;
    this.target = target;
  }

  /**
   * Kind 20: target is the storage config that t3.g_2.a derives from the application, later used
   * by case 20 for both storages.
   */
  public RunnableTask(ClientApplication application) {
    kind = 20;
    t3.h_2.Companion.getClass();
    s4.b_2 storageConfig = t3.g_2.a(application);
    target = storageConfig;
  }
}
