package com.fennetix.elvilio.client.app

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import store.StoreFactory
import app.cache.TelemetryService
import app.ui2.AppLifecycleCallbacks
import app.ui2.ViewModelFactory
import unnamed.ContextInitializer
import unnamed.ServiceLocator
import app.usb.ClientViewModel
import app.elvilio.SerialStoreHolder
import util.Logger

class ClientApplication : Application() {

    companion object {
        @JvmField val log = Logger("ClientApplication")
    }

    var viewModelStore: ViewModelStore? = null
    private var _viewModel: ClientViewModel? = null
    var activityCount: Int = 0

    /**
     * Built lazily on first read. It throws if read before onCreate has set viewModelStore.
     */
    val viewModel: ClientViewModel
        get() {
            if (_viewModel == null) {
                _viewModel =
                    ViewModelProvider(viewModelStore!!, ViewModelFactory(this))[ClientViewModel::class.java]
            }
            return _viewModel!!
        }

    /** The view model under the name the Kotlin callers use (Java sees the property's getViewModel()). */
    @JvmName("viewModelOf")
    fun getViewModel(): ClientViewModel = viewModel

    /** The view model under the call form the login screens use (`application.viewModel()`). */
    fun viewModel(): ClientViewModel = viewModel

    /** The view model under the name the device tasks and the loading popup use (devices, selectedIndex). */
    val deviceRepository: ClientViewModel
        get() = viewModel

    /** Started activities not yet stopped (AppLifecycleCallbacks counts them to tell foreground from background). */
    @JvmField
    var startupFlag: Int = 0

    override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    override fun onCreate() {
        super.onCreate()

        SerialStoreHolder.setContext(this)

        // Create the telemetry singleton only once
        try {
            val ref = TelemetryService.instance
            if (ref.get() == null) {
                val service = TelemetryService(this)
                // The loop ends once this thread stores its service or another thread has already
                // stored one. In the second case this service is dropped and the stored one is
                // kept.
                while (!ref.compareAndSet(null, service) && ref.get() == null) {
                }
            }
        } catch (e: Exception) {
            Log.e("Telemetry", "Failed to initialize", e)
        }

        // Only the first call builds the locator, so an instance that is already set is never
        // replaced.
        if (ServiceLocator.instance == null)
            ServiceLocator.instance = StoreFactory.create(ContextInitializer(0, this))

        // This must be set before anything reads viewModel.
        viewModelStore = ViewModelStore()

        registerActivityLifecycleCallbacks(AppLifecycleCallbacks(this))

        // Always use the day theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
