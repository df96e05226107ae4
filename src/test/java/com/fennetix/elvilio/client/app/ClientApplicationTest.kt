package com.fennetix.elvilio.client.app

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.edit
import app.cache.TelemetryService
import app.usb.AppConfigKeys
import app.usb.DeviceConfig
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import app.usb.ScanState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SettingsStore

/** The application as the manifest starts it: its onCreate, its one view model and the bound devices. */
@RunWith(RobolectricTestRunner::class)
class ClientApplicationTest {
    private val app get() = RuntimeEnvironment.getApplication() as ClientApplication

    /** One process holds one application; the view model of a finished test stops collecting. */
    @After
    fun clearViewModels() = app.viewModelStore!!.clear()

    private fun setBound(vararg serials: String) = runBlocking {
        SettingsStore.dataStore.delegate.edit { it[AppConfigKeys.boundedDevicesKey] = setOf(*serials) }
    }

    private fun bound(): Set<String> =
        runBlocking { SettingsStore.dataStore.data.first()[AppConfigKeys.boundedDevicesKey] ?: emptySet() }

    /** Runs the main looper until [done] holds (the store writes and reads on its own thread). */
    private fun await(done: () -> Boolean): Boolean {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    private fun serials() = app.viewModel.devices.value.map { it.serialNumber }.toSet()

    @Test
    fun onCreateBuildsTheAppAndOneViewModelLoadsTheBoundDevices() {
        assertNotNull(TelemetryService.instance.get())
        assertNotNull(app.viewModelStore)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        setBound("SN-A", "SN-B")

        val viewModel = app.viewModel
        assertSame(viewModel, app.viewModel)
        assertTrue(await { serials() == setOf("SN-A", "SN-B") })
    }

    @Test
    fun saveAndRemoveDeviceEditTheBoundListAndRemoveDeletesTheDeviceStore() {
        setBound("SN-A")
        val viewModel = app.viewModel
        runBlocking { viewModel.saveDevice("SN-C") }
        assertEquals(setOf("SN-A", "SN-C"), bound())
        assertTrue(await { "SN-C" in serials() })

        val config: DeviceConfig = viewModel.devices.value.first { it.serialNumber == "SN-C" }
        runBlocking { config.store.edit { it[DeviceConfig.SKU_KEY] = "sku" } }
        val file = File(app.filesDir, "datastore/device_SN-C.preferences_pb")
        assertTrue(file.exists())

        runBlocking { viewModel.removeDevice("SN-C") }
        assertEquals(setOf("SN-A"), bound())
        assertFalse("SN-C" in serials())
        assertFalse(file.exists())
    }

    @Test
    fun authStatusReplaysItsLatestValue() {
        val viewModel = app.viewModel
        assertFalse(runBlocking { withTimeout(2000) { viewModel.checkAuthStatus() } })
        runBlocking { viewModel.authStatus.emit(ScanState.DONE) }
        assertTrue(runBlocking { withTimeout(2000) { viewModel.checkAuthStatus() } })
    }
}
