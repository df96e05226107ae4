package app.ui3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of the main shell layout (activity_client_app_main): splash, main and system parts. */
public final class MainBinding {
    public final ConstraintLayout root;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout splashActions;
    public final ConstraintLayout mainLayout;
    public final ConstraintLayout splashLayout;
    public final ConstraintLayout systemLayout;
    public final AppCompatImageView actionView;
    public final ConstraintLayout contentView;
    public final FragmentContainerView navHostFragment;
    public final BottomNavigationView bottomNavigation;
    public final AppCompatTextView linkText;
    public final TextView titleView;
    public final ViewPager2 viewPager;
    /** actionView (iv_add_device) under its compiled name: shown only on the devices page. */
    public final AppCompatImageView h;
    /** bottomNavigation under its compiled name. */
    public final BottomNavigationView k;
    /** titleView under its compiled name: the page title. */
    public final TextView m;
    /** The root, which the main screen posts its deferred view work to. */
    public final ConstraintLayout contentRoot;
    /** The main page (cl_main), which takes the status-bar inset as top padding. */
    public final ConstraintLayout contentLayout;

    public MainBinding(ConstraintLayout root, AppCompatButton primaryButton, AppCompatButton secondaryButton,
            AppCompatCheckBox checkBox, ConstraintLayout splashActions, ConstraintLayout mainLayout,
            ConstraintLayout splashLayout, ConstraintLayout systemLayout, AppCompatImageView actionView,
            ConstraintLayout contentView, FragmentContainerView navHostFragment,
            BottomNavigationView bottomNavigation, AppCompatTextView linkText, TextView titleView,
            ViewPager2 viewPager) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.checkBox = checkBox;
        this.splashActions = splashActions;
        this.mainLayout = mainLayout;
        this.splashLayout = splashLayout;
        this.systemLayout = systemLayout;
        this.actionView = actionView;
        this.contentView = contentView;
        this.navHostFragment = navHostFragment;
        this.bottomNavigation = bottomNavigation;
        this.linkText = linkText;
        this.titleView = titleView;
        this.viewPager = viewPager;
        this.h = actionView;
        this.k = bottomNavigation;
        this.m = titleView;
        this.contentRoot = root;
        this.contentLayout = mainLayout;
        this.pager = viewPager;
        this.agreementCheckBox = checkBox;
    }

    // Other names the main screen's helpers (app/ui2) use for the same views.
    public final ViewPager2 pager;
    public final AppCompatCheckBox agreementCheckBox;

    public View getRoot() {
        return root;
    }
}
