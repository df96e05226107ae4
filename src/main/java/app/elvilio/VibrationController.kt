/*
 * Plays timed vibrations and reports their end through callbacks. Variants 0 to 3 wrap a local
 * Vibrator; the device constructor makes variant 4, which picks a local controller by SDK level
 * and launches a read loop. Each vibrate call starts the vibration, records the callback in the
 * pending list, then launches a wait task chosen by variant in the shared scope. The untyped
 * fields change meaning with the variant and are cast in each branch.
 */
package app.elvilio

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import app.compat.VibrationCompat
import app.transport.ApiClient
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Vibration support. Variants 0..3 drive the local [Vibrator] for their
 * API level; variant 4 serves the device and picks one of those backends
 * by SDK level.
 */
class VibrationController {
    private val variant: Int
    @JvmField val scope: CoroutineScope
    // the Vibrator for variants 0..3, the device for variant 4
    private val vibratorOrDevice: Any
    // pending callbacks for variants 0..3, the chosen backend for variant 4
    private val pendingOrBackend: Any

    /**
     * Builds a local controller; only variant 2 uses VibratorManager, and the rest use the older
     * VIBRATOR_SERVICE lookup.
     */
    constructor(context: Context, coroutineScope: CoroutineScope, variant: Int) {
        this.variant = variant
        scope = coroutineScope
        when (variant) {
            2 -> {
                val manager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                val vibrator = manager.defaultVibrator
                vibratorOrDevice = vibrator
                vibrator.areEffectsSupported(
                    VibrationEffect.EFFECT_CLICK,
                    VibrationEffect.EFFECT_DOUBLE_CLICK,
                    VibrationEffect.EFFECT_TICK,
                    VibrationEffect.EFFECT_HEAVY_CLICK,
                )
            }
            else -> {
                vibratorOrDevice = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        }
        // Every local variant starts with an empty pending-callback list, which vibrate appends
        // to.
        pendingOrBackend = ArrayList<Any?>()
    }

    /**
     * Builds the device-serving form, variant 4, which keeps the device and a nested local
     * controller sharing the same scope.
     */
    constructor(context: Context, elviLioDevice: ApiClient, coroutineScope: CoroutineScope) {
        variant = 4
        vibratorOrDevice = elviLioDevice
        scope = coroutineScope
        val sdk = Build.VERSION.SDK_INT
        // For example, SDK 30 fails the 31 check but passes 29, so the backend is variant 1; SDK
        // 25 falls through to variant 3.
        pendingOrBackend = if (sdk >= 31) VibrationController(context, coroutineScope, 2)
            else if (sdk >= 29) VibrationController(context, coroutineScope, 1)
            else if (sdk >= 26) VibrationController(context, coroutineScope, 0)
            else VibrationController(context, coroutineScope, 3)
        // The read loop runs once per device-serving controller as ReadLoopTask variant 1 in the
        // given scope.
        coroutineScope.launch(CoroutineName("Read vibration")) {
            ReadLoopTask(this@VibrationController, 1)(this)
        }
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun vibrate(ms: Long, callback: () -> Unit) {
        when (variant) {
            0 -> {
                val effect = VibrationCompat.oneShot(ms)
                (vibratorOrDevice as Vibrator).vibrate(effect)
                (pendingOrBackend as ArrayList<Any?>).add(callback)
                scope.launch {
                    PendingCallbackTask(this@VibrationController, callback, 2)(this)
                }
            }
            1 -> {
                val effect = VibrationCompat.oneShot(ms)
                (vibratorOrDevice as Vibrator).vibrate(effect)
                (pendingOrBackend as ArrayList<Any?>).add(callback)
                scope.launch {
                    PendingCallbackTask(this@VibrationController, callback, 3)(this)
                }
            }
            2 -> {
                val effect = VibrationCompat.oneShot(ms)
                (vibratorOrDevice as Vibrator).vibrate(effect)
                (pendingOrBackend as ArrayList<Any?>).add(callback)
                // Only variant 2 and the legacy branch pass the duration to their wait task;
                // variants 0 and 1 pass a PendingCallbackTask variant instead.
                scope.launch {
                    VibrationWaitTask(ms, this@VibrationController, callback)(this)
                }
            }
            else -> {
                (vibratorOrDevice as Vibrator).vibrate(ms)
                (pendingOrBackend as ArrayList<Any?>).add(callback)
                scope.launch {
                    LegacyVibrationWaitTask(ms, this@VibrationController, callback)(this)
                }
            }
        }
    }

    /** Variant 4: the chosen backend; variants 0..3: the pending callbacks. */
    val delegate: Any get() = pendingOrBackend

    /** Variants 0..3: the Vibrator; variant 4: the device. */
    val vibrator: Any get() = vibratorOrDevice

    /** The variant, as ServiceCoroutine reads it. */
    val kind: Int get() = variant
}
