/*
 * A FrameLayout that inflates floating_window into itself and requires seven FloatingWindowButton
 * views and two GridLayouts, which it stores in a FloatingWindowBinding. Each button gets a
 * FloatingWindowClickListener with its own index from 0 to 6. While the view is attached,
 * FloatingWindowCollectTask runs in a main-thread scope that is created on attach and cancelled on
 * detach. placeButton lays the visible buttons into a three-column grid in either direction.
 * deviceConfigOf refreshes the cached device config from the application's view model and returns
 * it.
 */
package com.fennetix.elvilio.client.app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.layouts.FloatingWindowBinding
import app.task.FloatingWindowClickListener
import app.task.FloatingWindowCollectTask
import app.usb.ClientViewModel
import app.usb.DeviceConfig
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.client.app.ui.widget.FloatingWindowButton
import e6.b_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FloatingWindow(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    /**
     * Starts as true; as a MutableStateFlow it always holds a value, and it emits only when the
     * value changes.
     */
    val ltr = MutableStateFlow(true)
    /**
     * A new scope is made on every attach; detaching before any attach would read this
     * uninitialised and throw.
     */
    lateinit var lifecycleScope: scope.AppCoroutineScope
    private lateinit var _deviceConfig: DeviceConfig

    /**
     * The getter throws until a config has been assigned, which is why deviceConfigOf checks the
     * backing field first.
     */
    private var deviceConfig: DeviceConfig
        get() = _deviceConfig
        set(value) {
            _deviceConfig = value
        }

    val buttons: FloatingWindowBinding

    /**
     * Fetched from the application object on each read; this requires applicationContext to be a
     * ClientApplication, or the cast throws.
     */
    private val viewModel: ClientViewModel
        get() = (context.applicationContext as ClientApplication).viewModel

    @JvmField
    var itemListener: b_2? = null

    init {
        // this is used as the parent for layout params but the view is not attached, so addView
        // attaches it explicitly.
        val view = LayoutInflater.from(context).inflate(R.layout.floating_window, this, false)
        this.addView(view)

        val button_co_admin = ViewBindings.findChildViewById<FloatingWindowButton>(view, R.id.bt_co_admin)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bt_co_admin))
        val button = ViewBindings.findChildViewById<FloatingWindowButton>(view, R.id.bt_growth_plan)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bt_growth_plan))
        val menuLtButton = ViewBindings.findChildViewById<FloatingWindowButton>(view, R.id.bt_mdm_instruct)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bt_mdm_instruct))
        val downloadUpdateButton = ViewBindings.findChildViewById<FloatingWindowButton>(view, R.id.bt_mdm_mall)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bt_mdm_mall))
        val button5 = ViewBindings.findChildViewById<FloatingWindowButton>(view, R.id.bt_mdm_onlline)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bt_mdm_onlline))
        val button6 = ViewBindings.findChildViewById<FloatingWindowButton>(view, R.id.bt_console)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bt_console))
        val button7 = ViewBindings.findChildViewById<FloatingWindowButton>(view, R.id.bt_settings)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bt_settings))
        // The root must be a ConstraintLayout; the cast runs once all seven buttons are found.
        val root = view as ConstraintLayout
        val gridLtr = ViewBindings.findChildViewById<GridLayout>(view, R.id.grid_ltr)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(
                        R.id.grid_ltr
                    )
            )
        val gridRtl = ViewBindings.findChildViewById<GridLayout>(view, R.id.grid_rtl)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(
                        R.id.grid_rtl
                    )
            )
        buttons = FloatingWindowBinding(
            button_co_admin,
            button,
            menuLtButton,
            downloadUpdateButton,
            button5,
            button6,
            button7,
            gridLtr,
            gridRtl
        )

        // The indices do not follow lookup order: bt_growth_plan 0, bt_mdm_instruct 1, bt_mdm_mall
        // 2, bt_mdm_onlline 3, bt_co_admin 4, bt_settings 5, bt_console 6.
        button.setOnClickListener(FloatingWindowClickListener(this, 0))

        menuLtButton.setOnClickListener(FloatingWindowClickListener(this, 1))

        downloadUpdateButton.setOnClickListener(FloatingWindowClickListener(this, 2))

        button5.setOnClickListener(FloatingWindowClickListener(this, 3))

        button_co_admin.setOnClickListener(FloatingWindowClickListener(this, 4))

        button7.setOnClickListener(FloatingWindowClickListener(this, 5))

        button6.setOnClickListener(FloatingWindowClickListener(this, 6))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Main.immediate skips a re-dispatch when already on the main thread; building a fresh
        // scope here lets the window run the task again after an earlier detach cancelled the old
        // one.
        lifecycleScope = scope.AppCoroutineScope.of(CoroutineScope(Dispatchers.Main.immediate))
        lifecycleScope.launch(block = FloatingWindowCollectTask(this))
    }

    override fun onDetachedFromWindow() {
        // Cancels the task launched on attach, before the view finishes detaching; a cancelled
        // scope launches nothing more, hence the new one on each attach.
        lifecycleScope.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Both overloads write the same field, so the most recent call replaces any earlier listener.
     */
    fun setOnItemClickListener(listener: b_2) {
        itemListener = listener
    }

    /** The floating button's listener, which gets the chosen item's index as its tag. */
    fun setOnItemClickListener(listener: callbacks.ItemClickListener) {
        itemListener = listener
    }

    /** The menu's view binding; the grid tasks read it as binding (app/task/FloatingWindowBindingOf.kt). */
    val menuBinding: FloatingWindowBinding
        get() = buttons

    companion object {
        /**
         * The current device's config, taken from the view model's devices as the floating button
         * takes its own (nothing else sets the window's); with no current device the window keeps the
         * one it has, null while it never had one.
         */
        @JvmStatic
        fun deviceConfigOf(window: FloatingWindow): DeviceConfig? {
            window.viewModel.devices.value.firstOrNull { it.serialNumber == window.viewModel.currentSession?.serialNumber }
                ?.let { window.deviceConfig = it }
            // isInitialized on the backing field avoids the throw the getter would give when no
            // config was ever set.
            return if (window::_deviceConfig.isInitialized) window.deviceConfig else null
        }

        // Puts a visible button into the next free cell of a three-column grid, columns mirrored when not left-to-right
        @JvmStatic
        fun placeButton(ltr: Boolean, counter: Ref.IntRef, visible: Boolean, view: View) {
            if (visible) {
                // The column is counter mod 3, mirrored to 2 minus that when ltr is false, and the
                // row is counter divided by 3. For counter 4, both directions give column 1, row
                // 1; for counter 5, ltr gives column 2 and rtl column 0, row 1.
                var position = if (ltr) counter.element % 3 else 2 - counter.element % 3
                var row = counter.element / 3
                (view.layoutParams as GridLayout.LayoutParams).columnSpec = GridLayout.spec(position)
                (view.layoutParams as GridLayout.LayoutParams).rowSpec = GridLayout.spec(row)
                view.visibility = View.VISIBLE
                // The counter moves only for visible views, so hidden buttons leave no empty
                // cells; cells advance only when the same IntRef is shared across calls.
                counter.element++
            } else {
                // GONE takes no layout space, and the view's grid specs are left as they were.
                view.visibility = View.GONE
            }
        }
    }
}
