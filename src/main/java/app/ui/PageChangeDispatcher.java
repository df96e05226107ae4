package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fennetix.elvilio.client.app.ClientAppMainActivity;

import app.device.ApplyPageIndexSuspend;
import app.device.DevicePagerFragment;
import app.device.SyncCurrentPageSuspend;

import app.ui3.MainBinding;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import app.databinding.DevicePagerBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

// Page change callback whose behaviour is selected by kind; kind 1 forwards to a list of callbacks.
public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
  public final Object source;
  public final int kind;

  /**
   * Kind 1 fans out to a list of callbacks, with an initial capacity of 3.
   */
  public PageChangeDispatcher() {
    kind = 1;
    source = new ArrayList(3);
  }

  public PageChangeDispatcher(int kind, Object source) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final void onPageSelected(int i) {
      switch (kind) {
        case 1:
          try {
            // Callbacks must not be added or removed during dispatch; the iterator's
            // ConcurrentModificationException is rethrown as IllegalStateException.
            for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.source) {
              callback.onPageSelected(i);
            }
          } catch (ConcurrentModificationException e) {
            throw new IllegalStateException(
                "Adding and removing callbacks during dispatch to callbacks is not supported", e);
          }
          return;
        case 2:
          // A null binding is reported through f6.i_2.j, which is followed by a throw.
          MainBinding main = ((ClientAppMainActivity) this.source).binding; if (main == null) {
           Intrinsics.throwUninitializedPropertyAccessException("binding");
           throw null;
          }
          // Default id used for page 0. Pages 1 and 2 set their own id, border and title; any
          // other page keeps this id and leaves the border and text untouched.
          int selectedItemId = 2131296754;
          TextView textView = main.titleView;
          View bottomBorder = main.actionView;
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
          main.bottomNavigation.setSelectedItemId(selectedItemId);
          return;
        default:
          // Kind 3 and any kind other than 0 to 2 end up here: select the matching tab if it
          // exists, then apply the index in the fragment's coroutine scope.
          DevicePagerFragment devicePagerFragment = (DevicePagerFragment) this.source;
          DevicePagerBinding binding = devicePagerFragment._binding;
          Intrinsics.checkNotNull(binding);
          TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
          if (tab != null) {
            tab.select();
          }
          BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(devicePagerFragment), null, null, new ApplyPageIndexSuspend(devicePagerFragment, i, null), 3, null);
          break;
      }
  }

  @Override
  public void onPageScrollStateChanged(int position) {
    switch (kind) {
      case 1:
        try {
          for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) source) {
            callback.onPageScrollStateChanged(position);
          }
          return;
        } catch (ConcurrentModificationException e) {
          throw new IllegalStateException(
              "Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
      case 3:
        // Kind 3 acts only on position 0, re-syncing the tab to pager n's current item; other
        // kinds besides 1 ignore onPageScrollStateChanged().
        if (position == 0) {
          DevicePagerFragment fragment = (DevicePagerFragment) source;
          DevicePagerBinding binding = fragment._binding;
          Intrinsics.checkNotNull(binding);
          DevicePagerBinding binding2 = fragment._binding;
          Intrinsics.checkNotNull(binding2);
          int currentItem = binding2.pager.getCurrentItem();
          TabLayout.Tab tabAt = binding.tabLayout.getTabAt(currentItem);
          if (tabAt != null) {
            tabAt.select();
          }
          BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
              new SyncCurrentPageSuspend(fragment, null), 3, null);
        }
        return;
      default:
        return;
    }
  }

  @Override
  public void onPageScrolled(int i, float f3, int i2) {
    // Only kind 1 forwards b(); every other kind ignores it.
    switch (kind) {
      case 1:
        try {
          for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.source) {
            callback.onPageScrolled(i, f3, i2);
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
