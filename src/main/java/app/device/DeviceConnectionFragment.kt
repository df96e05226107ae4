/*
 * Shows whether the device whose serial arrives in the "sn" argument is not connected, connected
 * or shut down, by switching the visibility, text and style of views held in a
 * DeviceConnectionBinding built in onCreateView. Redraws are requested by onResume and by
 * collectors of the view model's current-session and pending-permission flows. All of them go
 * through refreshIfDue, which throttles and gates them before updateUI reads the state via
 * getDeviceConnectionState and applyConnectionState paints it. A third collector hands the saved
 * devices to a DeviceStateCollector. isAttached and isResumed mirror the lifecycle so that no
 * redraw touches the views while the fragment is detached or paused.
 */
package app.device

import com.fennetix.elvilio.client.app.R
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.helper.DeviceHelper
import app.log.logMessage
import app.log.logWarning
import app.ui3.DeviceConnectionBinding
import app.usb.ConnectionState
import app.usb.DeviceConfig
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings

class DeviceConnectionFragment : ViewModelFragment() {
    private val minUpdateInterval = 500L // 最小更新间隔（毫秒）
    /**
     * While true, the CONNECTED and SHUTDOWN states leave the spansFive view's visibility as it is
     * instead of showing it.
     */
    private var isLoading = false
    /**
     * lateinit: reading it before assignment throws, which is why dismissPopup checks
     * isInitialized first.
     */
    lateinit var popupWindow: PopupWindow
    /**
     * Assigned in onCreateView only when every required child view exists; refreshIfDue and
     * updateUI check isInitialized before any redraw touches it.
     */
    lateinit var binding: DeviceConnectionBinding
    private var helper: DeviceHelper? = null
    var isRefreshing = false
    private lateinit var serialNumber: String
    lateinit var deviceConfig: DeviceConfig
    var isAttached = false
        private set
    /**
     * Wall-clock time in ms of the last redraw that refreshIfDue let through; starting at 0 lets
     * the first eligible call pass.
     */
    private var lastUpdateTime: Long = 0
    /**
     * Set true in onResume and false in onPause; both redraw paths refuse to run while it is
     * false.
     */
    private var isResumed = false
    /** The serial under the name the Java collectors read. */
    @JvmField var sn: String = ""
    /** The function grid's adapter, set by the kind-6 collector. */
    @JvmField var functionAdapter: recycler.SubmitAdapter<*, *>? = null

    /** Closes the option popup if one was opened and is still showing. */
    fun dismissPopup() {
        if (this::popupWindow.isInitialized && popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "sn" argument gives the four-letter string "null" here rather than a null,
        // because toString is called on the nullable result.
        serialNumber = arguments?.getString("sn").toString()
        sn = serialNumber
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        this.isAttached = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.isAttached = true
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // The redraw is posted 100 ms later on the main thread, and refreshIfDue checks isResumed
        // again at that moment, so a pause in between means nothing is drawn.
        Handler(Looper.getMainLooper()).postDelayed({
            refreshIfDue()
        }, 100)
        
    }

    override fun onPause() {
        super.onPause()
        logger.logMessage("onPause: $this")
        isResumed = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collected in the view lifecycle's scope, so collection stops when the view is destroyed;
        // if viewModel or the flow is null nothing is collected, and each emission only asks for a
        // throttled redraw.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.currentSessionFlow?.collect {
                refreshIfDue()
            }
        }

        // Same pattern for pending USB permission changes: each emission requests a redraw, which
        // the throttle may drop.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.pendingUsbPermission?.collect {
                refreshIfDue()
            }
        }

        // The saved devices into the page's set-up collector (kind 6): it finds this page's config
        // and wires the info texts, the function grid, the buttons and the connect poll.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.devices?.collect(DeviceStateCollector(this@DeviceConnectionFragment, 6))
        }


    }
    /**
     * Maps the current USB session onto a ConnectionState. It falls back to DISCONNECTED when
     * there is no session, when reading its serial throws SecurityException, when the serial
     * differs from deviceConfig's, or on any other exception, including deviceConfig not yet being
     * assigned.
     */
    fun getDeviceConnectionState(): ConnectionState {
        return try {
            val uSession = viewModel?.currentSession
            if (uSession == null) {
                return ConnectionState.DISCONNECTED
            }
            val currentSerialNumber = try {
                uSession.serialNumber
            } catch (e: SecurityException) {
                logger.logWarning("获取序列号失败，权限不足")
                return ConnectionState.DISCONNECTED
            }

            // 检查设备是否匹配
            if (currentSerialNumber != deviceConfig.serialNumber) {
                return ConnectionState.DISCONNECTED
            }

            // The halt check comes first, so a matching session with a halt interface reads as
            // SHUTDOWN even when the view model reports ready.
            return if (uSession.hasHaltInterface()) {
                ConnectionState.SHUTDOWN
            } else if (viewModel?.isReady == true || uSession.isSupportedDevice()) {
                ConnectionState.CONNECTED
            } else {
                ConnectionState.DISCONNECTED
            }
        } catch (e: Exception) {
            logger.logMessage("检查设备连接状态时发生错误", e)
            ConnectionState.DISCONNECTED
        }
    }
    /**
     * Throttles redraws to one per minUpdateInterval. With calls at 1000, 1300 and 1600 ms, the
     * first and third run updateUI and the second is dropped, not queued.
     */
    fun refreshIfDue() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastUpdateTime < minUpdateInterval) {
            return
        }
        
        // A call that updateUI would reject (not attached or not resumed) returns here without
        // using up the window.
        if (!isAttached || !this::binding.isInitialized || !isResumed) {
            return
        }
        // Stamped only after every gate passes, so only redraws that actually run open a new 500
        // ms window.
        lastUpdateTime = currentTime
        updateUI()
    }

    /**
     * Reads no state itself; it shows or hides four panels and restyles the title for the given
     * state, and CONNECTED and SHUTDOWN differ only in the title text.
     */
    private fun applyConnectionState(connectionState: ConnectionState) {
        // 确保Fragment处于附加状态
        if (!isAttached) {
            return
        }

        // These casts require the binding fields to hold these exact view types, or a
        // ClassCastException is thrown.
        val layoutOptions = binding.exporterOptions as ConstraintLayout
        val spans = binding.batchQueue as ConstraintLayout
        val connectionTv: TextView = binding.titleView as TextView
        val hour: ConstraintLayout = binding.spansFive as ConstraintLayout
        val tokenTv: ConstraintLayout = binding.configProvider as ConstraintLayout

        when (connectionState) {
            ConnectionState.DISCONNECTED -> {
                tokenTv.visibility = View.VISIBLE
                hour.visibility = View.GONE
                connectionTv.text = getString(R.string.device_pager_not_connected)
                connectionTv.setBackgroundResource(R.drawable.bg_not_connected_circle)
                connectionTv.setTextColor(
                    connectionTv.resources.getColor(
                        R.color.device_connect_none_text
                    )
                )
                // INVISIBLE rather than GONE keeps batchQueue's space in the layout, so
                // neighbouring views do not shift between states.
                spans.visibility = View.INVISIBLE
                layoutOptions.visibility = View.VISIBLE
            }

            ConnectionState.CONNECTED -> {
                tokenTv.visibility = View.GONE
                if (!isLoading)
                    hour.visibility = View.VISIBLE
                connectionTv.text = getString(R.string.device_pager_connected)
                connectionTv.setBackgroundResource(R.drawable.bg_connected_circle)
                connectionTv.setTextColor(
                    connectionTv.resources.getColor(
                        R.color.device_connect_text
                    )
                )
                spans.visibility = View.VISIBLE
                layoutOptions.visibility = View.INVISIBLE
            }

            ConnectionState.SHUTDOWN -> {
                tokenTv.visibility = View.GONE
                if (!isLoading)
                    hour.visibility = View.VISIBLE
                connectionTv.text = getString(R.string.device_pager_shutdown)
                connectionTv.setBackgroundResource(R.drawable.bg_connected_circle)
                connectionTv.setTextColor(
                    connectionTv.resources.getColor(
                        R.color.device_connect_text
                    )
                )
                spans.visibility = View.VISIBLE
                layoutOptions.visibility = View.INVISIBLE
            }
            else -> {}
        }
    }

    /**
     * Same gates as refreshIfDue but with no throttle; calling it directly redraws at once and
     * leaves lastUpdateTime unchanged.
     */
    fun updateUI() {
        // 检查Fragment和View状态的基本安全检查
        if (!isAttached || !this::binding.isInitialized) {
            return
        }

        // 检查Fragment是否处于RESUMED状态
        if (!isResumed) {
            return
        }

        try {
            val connectionState = getDeviceConnectionState()
            applyConnectionState(connectionState)
        } catch (e: Exception) {
            // 捕获任何可能的异常，防止应用崩溃
            // 记录日志并尝试恢复到安全状态
            logger.logMessage("updateUI: 更新UI时发生错误", e)

            // 尝试恢复到断开连接状态，这是最安全的状态
            val fallbackState = ConnectionState.DISCONNECTED
            // A failure while reading the state or painting it falls back to the not-connected
            // look.
            applyConnectionState(fallbackState)
        }
    }
    /**
     * Inflates without a parent, then looks up each required child in a fixed order; the first
     * missing one breaks out of the labelled do-while(false) block, which skips the return, so
     * control reaches the throw.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_device_connection, null, false)
        // 依次查找必需的子视图，任一缺失时抛出异常
        var id = 2131296396
        bind@ do {
            val button = ViewBindings.findChildViewById(view, id) as MaterialButton? ?: break@bind
            id = 2131296397
            val button1 = ViewBindings.findChildViewById(view, id) as MaterialButton? ?: break@bind
            id = 2131296401
            val button2 = ViewBindings.findChildViewById(view, id) as MaterialButton? ?: break@bind
            id = 2131296403
            val button3 = ViewBindings.findChildViewById(view, id) as MaterialButton? ?: break@bind
            id = 2131296443
            // Views found here but not passed to the binding are still required: a missing one
            // aborts in the same way.
            ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: break@bind
            id = 2131296445
            ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: break@bind
            id = 2131296447
            val layout = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: break@bind
            id = 2131296455
            ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: break@bind
            id = 2131296471
            val layout1 = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: break@bind
            id = 2131296481
            val layout2 = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: break@bind
            id = 2131296488
            val layout3 = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: break@bind
            id = 2131296492
            val layout4 = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: break@bind
            id = 2131296510
            ViewBindings.findChildViewById(view, id) as CircularProgressIndicator? ?: break@bind
            id = 2131296655
            ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: break@bind
            id = 2131296657
            val imageView = ViewBindings.findChildViewById(view, id) as AppCompatImageView? ?: break@bind
            id = 2131296944
            val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView? ?: break@bind
            id = 2131297091
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: break@bind
            id = 2131297103
            val textView = ViewBindings.findChildViewById(view, id) as TextView? ?: break@bind
            id = 2131297111
            ViewBindings.findChildViewById(view, id) as TextView? ?: break@bind
            id = 2131297112
            val textView1 = ViewBindings.findChildViewById(view, id) as TextView? ?: break@bind
            id = 2131297113
            val textView2 = ViewBindings.findChildViewById(view, id) as TextView? ?: break@bind
            id = 2131297118
            ViewBindings.findChildViewById(view, id) as AppCompatTextView? ?: break@bind
            id = 2131297122
            ViewBindings.findChildViewById(view, id) as TextView? ?: break@bind
            id = 2131297123
            val textView3 = ViewBindings.findChildViewById(view, id) as TextView? ?: break@bind
            // The cast requires the inflated layout's root to be a ConstraintLayout.
            val root = view as ConstraintLayout
            binding = DeviceConnectionBinding(
                root,
                button, button1, button2, button3,
                layout, layout1, layout2, layout3,
                layout4, imageView, recyclerView, textView, textView1,
                textView2, textView3
            )
            return root
        } while (false)
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // layout child that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object
}
