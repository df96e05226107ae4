/*
 * Turns values from the main activity's view model flows into UI actions, with the constructor's
 * kind choosing the branch. Kind 0 drives the loading popup and the connect-or-add-device step
 * from ScanState values. Kind 2 feeds device lists to foundDeviceList, kind 3 marks the view model
 * ready and may start the splash, kind 4 routes BootScreen values to navigation, kind 1 does
 * nothing, and any other kind applies a language setting. Branches share the activity's initBoot,
 * initialized, popupWindow and currentState fields, so one value changes how later ones are
 * handled.
 */
package app.ui2

import android.content.res.Configuration
import android.hardware.usb.UsbManager
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.dialog.AddDeviceDialog
import app.task.LoadingPopupManager
import app.usb.AppConfigKeys
import app.usb.BootScreen
import app.usb.DeviceConfig
import app.usb.ScanState
import com.fennetix.elvilio.client.R
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.Locale

private const val TAG = "ClientAppMainActivity"

/**
 * kind is fixed per instance and must match the flow being collected, since each branch hard-casts
 * value and a mismatch throws ClassCastException out of emit.
 */
class ViewModelObserver(private val activity: ClientAppMainActivity, private val kind: Int) :
  FlowCollector<Any?> {
  /**
   * Collection waits for emit to return, so the delay calls below hold back the next value of the
   * flow.
   */
  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        val state = value as ScanState
        Log.e(TAG, "viewModel.state: $state")
        // States are told apart by their position in ScanState
        when (state.ordinal) {
          0 -> {
            ClientAppMainActivity.logger.warn(
              "State.NONE: popupWindow isShowing=${activity.popupWindow?.isShowing}, initBoot=${activity.initBoot}"
            )
            if (activity.popupWindow?.isShowing == true) {
              activity.popupWindow?.dismiss()
              activity.popupWindow = null
            }
            // initBoot, set by ordinal 13 and cleared by 14, decides whether this state hides the
            // loading popup or shows it in mode 1.
            if (!activity.initBoot) {
              LoadingPopupManager.getInstance().dismiss()
            } else {
              LoadingPopupManager.getInstance().show(activity, 1)
            }
          }

          1 -> {
            LoadingPopupManager.getInstance().show(activity, 0)
          }

          8 -> {
            if (activity.currentState == 2) {
              activity.leaveMainPage()
            }
            LoadingPopupManager.getInstance().setMode(0)
            try {
              // If currentHost is null the comparison is against null, so knownDevice is true only
              // when some stored device has a null serial number.
              val knownDevice = activity.viewModel.deviceStore.devices.value.any {
                it.serialNumber == activity.viewModel.currentHost?.serialNumber
              }
              val dialog =
                activity.supportFragmentManager.findFragmentByTag("AddDeviceDialog") as? AddDeviceDialog
              val dialogAdded = dialog != null && dialog.isAdded
              // With no loading popup and no attached AddDeviceDialog the activity handles the
              // connection; otherwise, after 100 ms, the popup closes and a dialog is shown unless
              // one with that tag is already added.
              if (!LoadingPopupManager.getInstance().isShowing() && !dialogAdded) {
                activity.onDeviceConnected(knownDevice)
              } else {
                delay(100)
                LoadingPopupManager.getInstance().dismiss()
                if (!dialogAdded) {
                  AddDeviceDialog().show(activity.supportFragmentManager, "AddDeviceDialog")
                }
              }
            } catch (e: Exception) {
              Log.e(TAG, "observeViewModel: ", e)
            }
          }

          13 -> {
            activity.initBoot = true
            LoadingPopupManager.getInstance().show(activity, 1)
          }

          14 -> {
            if (activity.popupWindow?.isShowing == true) {
              activity.popupWindow?.dismiss()
              activity.popupWindow = null
            }
            activity.initBoot = false
            LoadingPopupManager.getInstance().dismiss()
          }

          else -> {

          }
        }
      }

      1 -> {
        // Host info updates need no handling here
      }

      2 -> {
        val devices = value as List<*>
        activity.foundDeviceList.update(devices)
        ClientAppMainActivity.logger.info("Device list updated: size=${devices.size}")
      }

      3 -> {
        val enabled = true
        activity.viewModel.ready = enabled
        // && binds tighter than ||, so this returns when a USB attach intent started the activity
        // or initialized is already false; otherwise initialized is cleared, making later values
        // return here, and the splash starts after 1200 ms.
        if (activity.intent != null && activity.intent.action == UsbManager.ACTION_USB_DEVICE_ATTACHED || !activity.initialized) {
          return
        }
        activity.initialized = false
        delay(1200)
        activity.viewModel.launchSplash(activity)

      }

      4 -> {
        var bootScreenState = value as BootScreen
        Log.e(TAG, "viewModel.navigationRequest: $bootScreenState")
        try {

          // This lookup only logs the current page; a failure is logged and the BootScreen
          // handling below still runs.
          val navController =
            activity.binding.navHostFragment.findNavController()
          val currentDestination = navController.currentDestination
          Log.e(TAG, "observeViewModel:currPage ${activity.currentState},currentDestination $currentDestination")

        } catch (e: Exception) {
          ClientAppMainActivity.logger.warn("", e)
        }

        when (bootScreenState) {
          // When currentState is 2, after 100 ms the back stack is popped to the kept loading
          // destination and the target is opened in a new lifecycleScope coroutine, unless already
          // showing; otherwise updateMainPage runs. The next two cases repeat this.
          BootScreen.BOOT_CONFIRMATION -> {
            if (activity.currentState == 2) {
              delay(100)
              val navController = activity.binding.navHostFragment.findNavController()
              if (navController.currentDestination?.id != R.id.bootConfirmationFragment) {
                navController.popBackStack(R.id.loading, false)
                activity.lifecycleScope.launch {
                  navController.navigate(R.id.bootConfirmationFragment)
                }
              }
            } else {
              activity.updateMainPage()
            }
          }

          BootScreen.PIN_CONFIRMATION -> {
            if (activity.currentState == 2) {
              delay(100)
              val navController = activity.binding.navHostFragment.findNavController()
              if (navController.currentDestination?.id != R.id.pinConfirmationFragment) {
                navController.popBackStack(R.id.loading, false)
                activity.lifecycleScope.launch {
                  navController.navigate(R.id.pinConfirmationFragment)
                }
              }
            } else {
              activity.updateMainPage()
            }
          }

          BootScreen.SEL_SRV_URL -> {
            if (activity.currentState == 2) {
              delay(100)
              val navController = activity.binding.navHostFragment.findNavController()
              if (navController.currentDestination?.id != R.id.selectServerUrlFragment) {
                navController.popBackStack(R.id.loading, false)
                activity.lifecycleScope.launch {
                  navController.navigate(R.id.selectServerUrlFragment)
                }
              }
            } else {
              activity.updateMainPage()
            }

          }

          BootScreen.HOST_PAIR_CNFM -> {
            if (activity.currentState == 2) {
              try {
                delay(100)
                val navController =
                  activity.binding.navHostFragment.findNavController()
                val currentDestination = navController.currentDestination
                // Unlike the cases above, navigation is skipped at either the device list or the
                // server URL input page, and failures are caught and logged.
                if (currentDestination?.id != R.id.showDeviceListFragment
                  && currentDestination?.id != R.id.inputServerUrlFragment
                ) {
                  navController.popBackStack(R.id.loading, false)
                  activity.lifecycleScope.launch {
                    navController.navigate(R.id.showDeviceListFragment)
                  }
                }
              } catch (e: Exception) {
                ClientAppMainActivity.logger.warn("observeViewModel: ", e)
              }
            } else {
              activity.updateMainPage()
            }
          }

          BootScreen.DOWNLOAD_POLICIES -> {
            // Navigates whatever currentState and the current destination are; an exception here
            // is not caught inside emit.
            activity.binding.navHostFragment.findNavController()
              .navigate(R.id.read_device_policy, null, null)
          }

          else -> {

          }
        }
      }

      else -> {
        val settings = value as androidx.datastore.preferences.core.Preferences
        // A missing key gives "system", which like any value other than "zh" or "en" falls to
        // Locale.getDefault() and so keeps the current default.
        val lang = settings.get(AppConfigKeys.languageKey) ?: "system"

        Log.e(TAG, "Language changed to: $lang")
        val locale = when (lang) {
          "zh" -> Locale.PRC      // 中文
          "en" -> Locale.US       // 英文
          else -> Locale.getDefault()
        }

        // 设置默认语言
        Locale.setDefault(locale)

        // 创建配置
        val config = Configuration(activity.resources.configuration)
        config.setLocale(locale)
        config.setLocale(locale)
        // Updates the activity's Resources in place, so only text loaded after this call uses the
        // new locale.
        @Suppress("DEPRECATION")
        activity.resources.updateConfiguration(config, activity.resources.displayMetrics)

      }


    }
  }

  /** The navigation request (kind 4) reaction under the name its compiled continuation resumes. */
  suspend fun handleNavigationRequest(value: Any?) = emit(value)
}
