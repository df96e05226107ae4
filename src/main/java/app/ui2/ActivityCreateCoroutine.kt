/*
 * Builds the main screen on activity creation: it turns quoted segments of a localized string into
 * bold, colored, clickable spans, then wires the buttons, the page pager and the bottom
 * navigation. It then starts five coroutine blocks, logs build and device details and finally
 * calls launchSplash. The title text goes through a regex chosen from a language string. Each
 * match becomes three spans over the same range of that one SpannableString. User swiping on the
 * pager is disabled, and long clicks on the navigation items get their own listener.
 */
package app.ui2

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.lifecycle.Y_2

import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.fennetix.elvilio.client.app.ClientAppMainActivity

import java.util.regex.Pattern

import pages.PageAdapter
import app.ui.PageChangeDispatcher

suspend fun activityCreateCoroutine(savedState: Bundle?, activity: ClientAppMainActivity) {
    // savedState is non-null only when the activity is being recreated, so only that case is
    // logged.
    if (savedState != null) {
        ClientAppMainActivity.logger.log("recreate")
    }
    val titleText = activity.getString(2131952092)
    val primaryColor = activity.getColor(2131099684)
    // This one handler instance is shared by every LinkClickSpan made below; each span also gets
    // its own matched text.
    val clickHandler = ActivityLinkHandler(activity, 0)
    // The SpannableString wraps titleText so spans can be attached to it. linkText renders the
    // spans set below.
    val spannable = SpannableString(titleText)
    Pattern.compile("\".*?\"")
    val currentLang = activity.getString(2131951827)
    // Quoted segments are marked with ASCII quotes in English and with 《》 otherwise.
    val pattern = if (currentLang.contains("en")) {
        u7.o_2("\".*?\"")
    } else {
        u7.o_2("\u300a.*?\u300b")
    }
    // Matches are searched in titleText itself, so their offsets index the same characters the
    // spannable wraps.
    val matches = u7.o_2.a(pattern, titleText)
    val iter = t7.h_2(matches)
    while (iter.hasNext()) {
        val match = iter.next() as u7.l_2
        val nativeMatcher = match.a
        val start = b.a.w0(nativeMatcher.start(), nativeMatcher.end()).h
        // The range's .i value plus one is passed as setSpan's end, which Android treats as
        // exclusive.
        val endInclusive = b.a.w0(nativeMatcher.start(), nativeMatcher.end()).i + 1
        val matchedText = nativeMatcher.group()
        // A range whose start is not below its end gets no spans.
        if (start < endInclusive) {
            // Click, bold and color spans all cover the identical start..endInclusive range.
            spannable.setSpan(
                LinkClickSpan(clickHandler, matchedText, primaryColor, 0),
                start,
                endInclusive,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                endInclusive,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val noticeColor = activity.getColor(2131099684)
            spannable.setSpan(
                ForegroundColorSpan(noticeColor),
                start,
                endInclusive,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    val binding = activity.binding
    binding.linkText.setText(spannable)
    // TextView only sends taps to clickable spans when LinkMovementMethod is installed.
    activity.binding.linkText.movementMethod = LinkMovementMethod.getInstance()
    // A highlight color of 0 is fully transparent, so tapping a link leaves no visible highlight.
    binding.linkText.setHighlightColor(0)
    binding.primaryButton.setOnClickListener(ActivityButtonHandler(activity, 0))
    binding.secondaryButton.setOnClickListener(ActivityButtonHandler(activity, 1))
    b.a.p0(binding.actionView, ActivityLinkHandler(activity, 1))
    val items = activity.navItems
    val pageAdapter = PageAdapter(activity, 1)
    // The activity's navItems become the adapter's page types before the adapter is attached.
    pageAdapter.pageTypes = items
    val viewPager = binding.viewPager
    viewPager.setAdapter(pageAdapter)
    // With user input off, the pager cannot be swiped, so pages change only through code.
    viewPager.setUserInputEnabled(false)
    viewPager.registerOnPageChangeCallback(PageChangeDispatcher(2, activity))
    // The first child of bottomNavigation is cast to BottomNavigationMenuView; the cast throws if
    // it is anything else.
    val menuView = binding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
    // Only the item views present at this moment get the long-click listener.
    for (i in 0 until menuView.childCount) {
        menuView.getChildAt(i).setOnLongClickListener(ConsumeLongClickListener())
    }
    // Passing null for icon tint and text color drops the default tinting, so icons keep their own
    // colors.
    binding.bottomNavigation.setItemIconTintList(null)
    binding.bottomNavigation.setItemTextColor(null)
    val insetsHandler = InsetsPaddingListener(activity)
    binding.bottomNavigation.setOnItemSelectedListener(insetsHandler)
    // Each block is started through x7.x_2.s with Y_2.e(activity); two of them also pass a second
    // argument.
    x7.x_2.s(Y_2.e(activity)) {
        stateObserverLauncher(activity)
    }
    x7.x_2.s(Y_2.e(activity), C7.p_2.a) {
        mainDispatcherCoroutine(activity)
    }
    x7.x_2.s(Y_2.e(activity)) {
        activityScopeCoroutine(activity)
    }
    x7.x_2.s(Y_2.e(activity), E7.e_2.j) {
        lifecycleBlockCoroutine(activity)
    }
    x7.x_2.s(Y_2.e(activity)) {
        lifecycleCollectCoroutine(activity)
    }
    val logger = ClientAppMainActivity.logger
    logger.info("client app version 2.0.9")
    logger.info("Built by ${"PLUGOSCLIENT-CLIENTAPP-16"}")
    logger.info(
        "Device brand=${Build.BRAND} model=${Build.MODEL} API level=${Build.VERSION.SDK_INT}"
    )
    logger.info("onCreate")
    val displayWidth = activity.resources.displayMetrics.widthPixels
    // post queues DeferredViewTask on contentRoot's message queue, so it runs after this method
    // returns, not inside it.
    binding.contentRoot.post(DeferredViewTask(activity, 1))
    // launchSplash is called last, after all views and listeners are wired.
    activity.launchSplash()
}
