package app.ui2

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.fennetix.elvilio.client.app.ClientAppMainActivity

import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pages.PageAdapter
import app.ui.PageChangeDispatcher
import spans.LinkTextSpan

suspend fun activityCreateCoroutine(savedState: Bundle?, activity: ClientAppMainActivity) {
    // A non-null bundle means the activity is being recreated, not started fresh.
    if (savedState != null) {
        ClientAppMainActivity.logger.log("recreate")
    }
    val titleText = activity.getString(2131952092)
    val primaryColor = activity.getColor(2131099684)
    val clickHandler = ActivityLinkHandler(activity, 0)
    val spannable = SpannableString(titleText)
    Pattern.compile("\".*?\"")
    val currentLang = activity.getString(2131951827)
    // Quoted segments are marked with ASCII quotes in English and with 《》 otherwise.
    val pattern = if (currentLang.contains("en")) {
        Regex("\".*?\"")
    } else {
        Regex("\u300a.*?\u300b")
    }
    // The lazy match pairs each opening quote with the next closing one, so "a" and "b" gives two
    // matches, not one.
    val matches = pattern.findAll(titleText)
    val iter = matches.iterator()
    while (iter.hasNext()) {
        val match = iter.next()
        val start = match.range.first
        val endInclusive = match.range.last + 1
        // The matched text keeps its quote marks, because the pattern includes them.
        val matchedText = match.value
        // Empty ranges get no spans.
        if (start < endInclusive) {
            spannable.setSpan(
                LinkTextSpan(clickHandler, matchedText, primaryColor, 0),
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
            // Uses the same color resource as primaryColor.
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
    // Without a LinkMovementMethod, taps on the clickable spans are ignored.
    activity.binding.linkText.movementMethod = LinkMovementMethod.getInstance()
    // A color of 0 is fully transparent, so tapped links show no highlight.
    binding.linkText.setHighlightColor(0)
    binding.primaryButton.setOnClickListener(ActivityButtonHandler(activity, 0))
    binding.secondaryButton.setOnClickListener(ActivityButtonHandler(activity, 1))
    binding.actionView.setOnClickListener(MultiActionClickListener(Ref.LongRef(), 3, ActivityLinkHandler(activity, 1)))
    val items = activity.navItems
    val pageAdapter = PageAdapter(activity, 1)
    pageAdapter.pageTypes = items
    val viewPager = binding.viewPager
    viewPager.setAdapter(pageAdapter)
    // Swiping is disabled, so pages change only through code.
    viewPager.setUserInputEnabled(false)
    viewPager.registerOnPageChangeCallback(PageChangeDispatcher(2, activity))
    // Assumes the first child is the menu view; any other view makes this cast throw.
    val menuView = binding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
    // Only items present now get the listener; items added later get none.
    for (i in 0 until menuView.childCount) {
        menuView.getChildAt(i).setOnLongClickListener(ConsumeLongClickListener())
    }
    // A null tint list leaves the icons in their own drawable colors.
    binding.bottomNavigation.setItemIconTintList(null)
    binding.bottomNavigation.setItemTextColor(null)
    val insetsHandler = InsetsPaddingListener(activity)
    binding.bottomNavigation.setOnItemSelectedListener(insetsHandler)
    activity.lifecycleScope.launch {
        StateObserverLauncher(activity).run()
    }
    activity.lifecycleScope.launch(Dispatchers.Main) {
        serviceStartCoroutine(activity)
    }
    activity.lifecycleScope.launch {
        DeviceListCollectorBlock(activity).run()
    }
    activity.lifecycleScope.launch(Dispatchers.IO) {
        lifecycleBlockCoroutine(activity)
    }
    activity.lifecycleScope.launch {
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
    // Posted, so it runs on a later main-thread pass, not inside this call.
    binding.contentView.post(DeferredViewTask(activity, 1))
    activity.launchSplash()
}
