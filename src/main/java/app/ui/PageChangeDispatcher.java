/*
 * Page-change callback for view pagers whose three hooks c, a and b branch on kind and cast source
 * accordingly. Kind 1, built by the no-argument constructor, fans every hook out to a list of
 * callbacks; kind 0 calls b(false) on an AdbConnector from both c and a. Kind 2 updates the main
 * screen's title, border and bottom-navigation selection on page selection. Kind 3 treats source
 * as a DevicePagerFragment, re-selecting tabs and handing work to x_2.s from both c and a; only
 * kind 1 reacts to b.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Y_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fennetix.elvilio.client.app.ClientAppMainActivity;

import app.device.ApplyPageIndexSuspend;
import app.device.DevicePagerFragment;
import app.device.SyncCurrentPageSuspend;

import app.ui3.MainBinding;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import app.usb2.n1_2;

import x7.x_2;
import kotlin.jvm.internal.Intrinsics;

// Page change callback whose behaviour is selected by kind; kind 1 forwards to a list of callbacks.
public final class PageChangeDispatcher extends M0.i_2 {
  public final Object source;
  public final int kind;

  public PageChangeDispatcher() {
    kind = 1;
    // Initial capacity is three; the list is iterated during dispatch, so it must not be changed
    // while any hook is running.
    source = new ArrayList(3);
  }

  public PageChangeDispatcher(int kind, Object source) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final void c(int i) {
      switch (kind) {
        case 0:
          ((AdbConnector) this.source).b(false);
          break;
        case 1:
          // Adding or removing a callback from inside a callback raises
          // ConcurrentModificationException, which is rethrown as IllegalStateException with the
          // original as its cause.
          try {
            for (M0.i_2 callback : (ArrayList<M0.i_2>) this.source) {
              callback.c(i);
            }
          } catch (ConcurrentModificationException e) {
            throw new IllegalStateException(
                "Adding and removing callbacks during dispatch to callbacks is not supported", e);
          }
          return;
        case 2:
          // A null binding is reported through throwUninitializedPropertyAccessException, which is followed by a throw.
          MainBinding main = ((ClientAppMainActivity) this.source).binding; if (main == null) {
           Intrinsics.throwUninitializedPropertyAccessException("binding");
           throw null;
          }
          // This default selection is used for position 0 and for any position other than 1 or 2;
          // for those other positions the title and border are also left untouched.
          int selectedItemId = 2131296754;
          TextView textView = main.m;
          View bottomBorder = main.h;
          // Position 1 shows the bottom border while 0 and 2 hide it, and each of the three sets
          // its own title string before the navigation selection is applied.
          if (i != 0) {
            if (i != 1) {
              if (i == 2) {
                bottomBorder.setVisibility(View.INVISIBLE);
                textView.setText(2131952101);
                selectedItemId = 2131296755;
              }
            } else {
              bottomBorder.setVisibility(View.VISIBLE);
              textView.setText(2131951992);
              selectedItemId = 2131296753;
            }
          } else {
            bottomBorder.setVisibility(View.INVISIBLE);
            textView.setText(2131951784);
          }
          main.k.setSelectedItemId(selectedItemId);
          return;
        default:
          // Every kind not listed above treats source as a DevicePagerFragment: the tab at the new
          // position gets a() if one exists, then ApplyPageIndexSuspend for i is passed to x_2.s
          // together with Y_2.e(fragment).
          DevicePagerFragment devicePagerFragment = (DevicePagerFragment) this.source;
          n1_2 binding = devicePagerFragment.binding;
          Intrinsics.checkNotNull(binding);
          // TabLayout.getTabAt returns null for an index outside the tab range, so the wrapped tab
          // is checked before a() is called.
          i2.f_2 tab = i2.f_2.of(((TabLayout) binding.l).getTabAt(i));
          if (tab != null) {
            tab.a();
          }
          x_2.s(Y_2.e(devicePagerFragment), null, null, new ApplyPageIndexSuspend(devicePagerFragment, i, null), 3);
          break;
      }
  }

  @Override
  public void a(int position) {
    switch (kind) {
      case 0:
        ((AdbConnector) source).b(false);
        return;
      case 1:
        try {
          for (M0.i_2 callback : (ArrayList<M0.i_2>) source) {
            callback.a(position);
          }
          return;
        } catch (ConcurrentModificationException e) {
          throw new IllegalStateException(
              "Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
      case 3:
        // Kind 3 reacts only when position is 0; it re-selects the tab matching the pager's
        // current item rather than the position argument, then passes SyncCurrentPageSuspend to
        // x_2.s.
        if (position == 0) {
          DevicePagerFragment fragment = (DevicePagerFragment) source;
          n1_2 binding = fragment.binding;
          Intrinsics.checkNotNull(binding);
          n1_2 binding2 = fragment.binding;
          Intrinsics.checkNotNull(binding2);
          int currentItem = ((ViewPager2) binding2.n).getCurrentItem();
          i2.f_2 tabAt = i2.f_2.of(((TabLayout) binding.l).getTabAt(currentItem));
          if (tabAt != null) {
            tabAt.a();
          }
          x_2.s(Y_2.e(fragment), null, null,
              new SyncCurrentPageSuspend(fragment, null), 3);
        }
        return;
      // Kind 2 and every kind above 3 ignore this hook.
      default:
        return;
    }
  }

  @Override
  public void b(int i, float f3, int i2) {
    switch (kind) {
      // Only the list dispatcher forwards scroll progress; every other kind ignores it.
      case 1:
        try {
          for (M0.i_2 callback : (ArrayList<M0.i_2>) this.source) {
            callback.b(i, f3, i2);
          }
        } catch (ConcurrentModificationException e) {
          throw new IllegalStateException(
              "Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
        break;
      default:
        break;
    }
  }
}
