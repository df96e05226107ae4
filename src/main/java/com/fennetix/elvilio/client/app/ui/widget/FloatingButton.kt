/*
 * A draggable floating button that fills its parent as a FrameLayout and, on a tap, opens a
 * FloatingWindow menu beside itself. A gesture is accepted only when ACTION_DOWN falls inside
 * hitRect, the screen-space bounds of the button frame that updateHitRect refreshes. A drag moves
 * the frame; on release the frame animates to the left or right edge through floatingbutton
 * helpers run in the view tree's lifecycle scope. A release with under 5 px of travel also counts
 * as a tap: the window slides in on the side away from the near edge, and the full-size clickArea
 * appears so a tap elsewhere calls hideWindow. onAttachedToWindow must set viewLifecycleOwner
 * before onLayout launches the first snapToEdge.
 */
package com.fennetix.elvilio.client.app.ui.widget

import floating.FloatingButtonCompanion
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import bindings.FloatingButtonBinding
import callbacks.ItemClickListener
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.client.app.ui.FloatingWindow
import floatingbutton.ButtonLayoutListener
import floatingbutton.animateToLeft
import floatingbutton.animateToRight
import floatingbutton.observeButtonState
import floatingbutton.snapToEdge
import kotlinx.coroutines.launch
import app.usb.ClientViewModel
import app.usb.DeviceConfig
import kotlin.math.abs

class FloatingButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs, 0) {

    @JvmField
    val binding: FloatingButtonBinding

    /**
     * Backing field, written only through the deviceConfig setter.
     */
    private lateinit var _deviceConfig: DeviceConfig

    /**
     * Prefers deviceConfigOrNull. If that is null, the fallback reads the uninitialised
     * _deviceConfig and throws UninitializedPropertyAccessException.
     */
    var deviceConfig: DeviceConfig
        get() = deviceConfigOrNull ?: _deviceConfig
        set(value) {
            _deviceConfig = value
        }

    /**
     * Until FloatingButtonCollector has set it, the current device's config from the view model (a
     * recreated screen's visibility coroutine can read it first); null while there is none.
     */
    val deviceConfigOrNull: DeviceConfig?
        get() = if (::_deviceConfig.isInitialized) _deviceConfig else FloatingWindow.deviceConfigOf(binding.window)

    /**
     * Holds screen coordinates: the frame's hit rect in parent coordinates, shifted by this view's
     * on-screen position. onTouchEvent compares it with rawX and rawY.
     */
    @JvmField val hitRect = Rect()

    lateinit var viewLifecycleOwner: LifecycleOwner

    /**
     * Decided on ACTION_DOWN and kept for the rest of the gesture, so moves and the release still
     * count even after the finger leaves the rect.
     */
    private var touchInside = false

    @JvmField var onItemClickListener: ItemClickListener? = null

    /**
     * Raw position at touch-down; on release it tells a tap from a drag.
     */
    private var downX = 0f
    private var downY = 0f

    /**
     * The finger's distance from the frame's corner at touch-down. Keeping it lets the frame move
     * with the finger without jumping under it.
     */
    private var offsetX = 0f
    private var offsetY = 0f

    /**
     * Cleared on the first layout with a nonzero size, so snapToEdge is launched once per view
     * instance.
     */
    private var needsPositionInit = true

    /**
     * A size in pixels. It keeps the frame and the window this far from the top and bottom, and
     * sets the gap between the window and the button.
     */
    private val windowMargin = resources.getDimension(R.dimen.floating_button_margin)

    init {
        LayoutInflater.from(context).inflate(R.layout.floating_button, this, true)
        val frame = findViewById<FrameLayout>(R.id.button)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.button)))
        val buttonIcon = findViewById<ImageView>(R.id.button_icon)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.button_icon)))
        val clickArea = findViewById<FrameLayout>(R.id.click_area)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.click_area)))
        val window = findViewById<FloatingWindow>(R.id.window)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.window)))
        binding = FloatingButtonBinding(
            frame,
            buttonIcon,
            clickArea,
            window
        )

        binding.frame.addOnLayoutChangeListener(ButtonLayoutListener(this))

        // clickArea is visible only while the window is open, so a tap outside the menu closes it.
        binding.clickArea.setOnClickListener {
            hideWindow()
        }

        // The current onItemClickListener is read at click time, so a listener set after init
        // still receives clicks.
        binding.window.setOnItemClickListener { view, tag ->
                onItemClickListener?.onItemClick(view, tag)
        }
    }

    /**
     * Must be called again whenever the frame or this view moves, because onTouchEvent never
     * updates hitRect. Example: a frame at (20,100)-(80,160) in a view placed at screen (0,50)
     * gives (20,150)-(80,210).
     */
    fun updateHitRect() {
        binding.frame.getHitRect(hitRect)
        val location = IntArray(2)
        getLocationOnScreen(location)
        hitRect.offset(location[0], location[1])
    }

    /**
     * Lines the window top up with the frame. If the window bottom would pass height minus margin,
     * the window is lifted to end on that line. Example: height 1000, margin 16, window height
     * 300, frame.y 800; 1100 > 984, so y = 684.
     */
    private fun getPossibleWindowY(): Float =
        if (binding.frame.y + binding.window.height
            > height.toFloat() - windowMargin) height.toFloat() - windowMargin - binding.window.height
        else binding.frame.y

    /**
     * Casts the application to ClientApplication, which throws ClassCastException for any other
     * application class.
     */
    private val viewModel: ClientViewModel
        get() = context.applicationContext.let { it as ClientApplication }.viewModel

    companion object : FloatingButtonCompanion

    /**
     * Disables the window at once so its items ignore taps during the slide-out. It fades back
     * toward where the open animation started: just right of the frame when the frame is on the
     * left half, otherwise one window width left of it. The window is set to GONE when the
     * animation ends.
     */
    fun hideWindow() {
        binding.clickArea.visibility = View.GONE
        binding.window.apply {
            isEnabled = false

            if (binding.frame.x < this@FloatingButton.width / 2) {
                animate()
                    .x(binding.frame.x + binding.frame.width)
                    .alpha(0f)
                    .setDuration(resources.getInteger(R.integer.floating_window_anim_duration).toLong())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            visibility = View.GONE
                        }
                    })
            } else {
                animate()
                    .x(binding.frame.x - width)
                    .alpha(0f)
                    .setDuration(resources.getInteger(R.integer.floating_window_anim_duration).toLong())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            visibility = View.GONE
                        }
                    })
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Width and height stay 0 until the first real layout, and snapping before then would work
        // from a zero size.
        if (needsPositionInit && width != 0 && height != 0) {
            needsPositionInit = false

            viewLifecycleOwner.lifecycleScope.launch {
                binding.frame.snapToEdge(this@FloatingButton)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Throws if the view tree has no lifecycle owner. onLayout and onTouchEvent launch their
        // work in this owner's scope.
        viewLifecycleOwner = findViewTreeLifecycleOwner()!!

        // Runs until the owner's lifecycle scope is cancelled on destroy.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.frame.observeButtonState(this@FloatingButton)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN updates touchInside; later events reuse its result.
        if (event.action == MotionEvent.ACTION_DOWN)
            touchInside = hitRect.contains(event.rawX.toInt(), event.rawY.toInt())
        if (!touchInside)
            // Returning false on ACTION_DOWN declines the gesture, so the framework does not send
            // this view the rest of it.
            return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY

                offsetX = event.rawX - binding.frame.x
                offsetY = event.rawY - binding.frame.y
            }
            MotionEvent.ACTION_MOVE -> {
                // X is not clamped. Y stays between margin and height − margin − frame height;
                // with height 1000, margin 16 and a 60 px frame, y stays within [16, 924].
                binding.frame.x = event.rawX - offsetX
                binding.frame.y = (event.rawY - offsetY)
                    .coerceIn(
                        windowMargin,
                        height.toFloat() - windowMargin - binding.frame.height
                    )
            }

            MotionEvent.ACTION_UP -> {
                // Manhattan distance between down and up: moving 3 px across and 1 px down gives 4
                // < 5, so it counts as a tap.
                if (abs(event.rawX - downX) + abs(event.rawY - downY) < 5f) {
                    binding.clickArea.visibility = View.VISIBLE
                    binding.window.run {
                        // Placed transparent and disabled before it becomes visible, and enabled
                        // only when the fade-in ends, so a half-shown menu ignores taps.
                        y = getPossibleWindowY()
                        alpha = 0f
                        isEnabled = false
                        visibility = View.VISIBLE
                        // Button on the left half: the window starts flush with the frame's right
                        // edge and slides one margin further right. Otherwise it starts one window
                        // width left of the frame and slides one margin further left.
                        if (binding.frame.x < this@FloatingButton.width / 2) {
                            x = binding.frame.x + binding.frame.width
                            animate()
                                .x(binding.frame.x + binding.frame.width + windowMargin)
                                .alpha(1f)
                                .setDuration(resources.getInteger(R.integer.floating_window_anim_duration).toLong())
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        isEnabled = true
                                    }
                                })
                        } else {
                            x = binding.frame.x - width
                            animate()
                                .x(binding.frame.x - width - windowMargin)
                                .alpha(1f)
                                .setDuration(resources.getInteger(R.integer.floating_window_anim_duration).toLong())
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        isEnabled = true
                                    }
                                })
                        }
                    }
                }
                // The snap runs after a tap as well as after a drag. It compares the release point
                // rawX with half this view's width, not the frame's position.
                val viewLifecycleOwner = findViewTreeLifecycleOwner()!!
                // Move the button to the edge (left or right) on the side where the touch was released.
                if (event.rawX < (width / 2)) {
                    // Released on the left half: animate the button to the left edge.
                    viewLifecycleOwner.lifecycleScope.launch {
                        binding.frame.animateToLeft(this@FloatingButton)
                    }
                } else {
                    // Released on the right half: animate the button to the right edge.
                    viewLifecycleOwner.lifecycleScope.launch {
                        binding.frame.animateToRight(this@FloatingButton)
                    }
                }
            }
        }

        // Every event of a gesture that began inside hitRect is consumed.
        return true
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        onItemClickListener = listener
    }

    /** A plain function of the chosen item's index (MainFragment's FragmentEventHandler). */
    fun setOnItemClickListener(listener: (Any?) -> Any?) {
        // The view is dropped, and the listener is called only when the tag is an Int; any other
        // tag is ignored.
        onItemClickListener = ItemClickListener { _, tag -> if (tag is Int) listener(tag) }
    }

    /** The shared view model, for the floatingbutton helpers. */
    fun viewModelOf(): ClientViewModel = viewModel

}
