/*
 * Lifecycle observer whose callback h runs one of several behaviours chosen by kind, casting
 * target and delegate to types that depend on that kind. Each typed constructor fixes kind and the
 * matching pair: kind 0 holds a host and a PageViewHolder, kind 2 an observer with per-event
 * methods plus an optional observer to chain, and kind 4 a wrapped object plus callback info
 * cached per class. The three-argument constructor lets callers pick any kind, so the caller must
 * supply objects of the types that kind casts to.
 */
package app.ui;

import R.I_2;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.m_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.x_2;

import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.jvm.internal.Intrinsics;

// Lifecycle observer whose behaviour is selected by kind.
public final class LifecycleDispatcher implements s_2 {
  /**
   * Selects the branch taken in h; the runtime types expected in target and delegate follow from
   * it.
   */
  public final int kind;
  public final Object target;
  public final Object delegate;

  public LifecycleDispatcher(Object target, int kind, Object delegate) {
    this.kind = kind;
    this.target = target;
    this.delegate = delegate;
  }

  @Override
  public final void h(u_2 u, m_2 m) {
    switch (kind) {
      case 0:
        {
          c3.a host = (c3.a) this.delegate;
          // While host.d.Q() returns true nothing happens, and the next event retries the same
          // check.
          if (!host.d.Q()) {
            u.f().f(this);
            PageViewHolder target = (PageViewHolder) this.target;
            View frameLayout = target.a;
            WeakHashMap weakHashMap = I_2.a;
            // The holder is passed to host.n only if its view is already attached to a window;
            // otherwise this branch ends without it.
            if (frameLayout.isAttachedToWindow()) {
              host.n(target);
            }
          }
          return;
        }
      case 1:
        // Only ON_DESTROY matters here: the pending task is removed from the handler so it is not
        // run after the owner is destroyed.
        if (m == m_2.ON_DESTROY) {
          Handler handler = (Handler) this.target;
          RunnableTask task = (RunnableTask) this.delegate;
          handler.removeCallbacks(task);
          u.f().f(this);
        }
        return;
      case 2:
        {
          // Ordinals 1, 2 and 4 forward the owner to j, c and o; ordinals 0, 3 and 5 only
          // null-check the target through getClass(); ordinal 6, which the message ties to ON_ANY,
          // is rejected with an exception.
          int ordinal = m.ordinal();
          androidx.lifecycle.e_2 defaultLifecycleObserver = (androidx.lifecycle.e_2) this.target;
          switch (ordinal) {
            case 0:
              defaultLifecycleObserver.getClass();
              break;
            case 1:
              defaultLifecycleObserver.j(u);
              break;
            case 2:
              defaultLifecycleObserver.c(u);
              break;
            case 3:
              defaultLifecycleObserver.getClass();
              break;
            case 4:
              defaultLifecycleObserver.o(u);
              break;
            case 5:
              defaultLifecycleObserver.getClass();
              break;
            case 6:
              throw new IllegalArgumentException("ON_ANY must not been send by anybody");
          }
          // After the target has handled the event, the optional chained observer receives the
          // same owner and event; a null delegate is skipped.
          s_2 observer = (s_2) this.delegate;
          if (observer != null) {
            observer.h(u, m);
          }
          return;
        }
      case 3:
        // Acts only on ON_START, calling f(this) on target before d() on delegate; every other
        // event is ignored.
        if (m == m_2.ON_START) {
          ((x_2) this.target).f(this);
          ((z0.f_2) this.delegate).d();
        }
        return;
      default:
        // Default branch, used by kind 4: callbacks registered for this exact event run first,
        // then those registered for ON_ANY, both against the wrapped target.
        androidx.lifecycle.b_2 callbackInfo = (androidx.lifecycle.b_2) this.delegate;
        HashMap hashMap = callbackInfo.a;
        List list = (List) hashMap.get(m);
        t_2 wrapped = (t_2) this.target;
        androidx.lifecycle.b_2.a(list, u, m, wrapped);
        androidx.lifecycle.b_2.a((List) hashMap.get(m_2.ON_ANY), u, m, wrapped);
        return;
    }
  }

  public LifecycleDispatcher(androidx.lifecycle.e_2 target, s_2 delegate) {
    kind = 2;
    Intrinsics.checkNotNullParameter(target, "defaultLifecycleObserver");
    this.target = target;
    this.delegate = delegate;
  }

  public LifecycleDispatcher(t_2 target) {
    kind = 4;
    this.target = target;
    androidx.lifecycle.d_2 callbacks = androidx.lifecycle.d_2.c;
    Class type = target.getClass();
    // Callback info is cached per runtime class; callbacks.a(type, null) is called only when the
    // map has no entry for that class.
    androidx.lifecycle.b_2 info = (androidx.lifecycle.b_2) callbacks.a.get(type);
    delegate = info == null ? callbacks.a(type, null) : info;
  }

  public LifecycleDispatcher(c3.a delegate, PageViewHolder target) {
    kind = 0;
    this.delegate = delegate;
    this.target = target;
  }
}
