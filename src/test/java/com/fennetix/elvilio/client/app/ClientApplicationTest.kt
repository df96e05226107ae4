package com.fennetix.elvilio.client.app

import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.edit
import app.cache.TelemetryService
import app.usb.AppConfigKeys
import app.usb.DeviceConfig
import com.fennetix.elvilio.client.app.AppStarts.app
import com.fennetix.elvilio.client.app.AppStarts.await
import com.fennetix.elvilio.client.app.AppStarts.clearStores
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
import unnamed.SettingsStore

/** The application as the manifest starts it: its onCreate, its one view model and the bound devices. */
@RunWith(RobolectricTestRunner::class)
class ClientApplicationTest {
    /** One process holds one application; the view model of a finished test stops collecting. */
    @After
    fun clear() = clearStores()

    private fun setBound(vararg serials: String) = runBlocking {
        SettingsStore.dataStore.delegate.edit { it[AppConfigKeys.boundedDevicesKey] = setOf(*serials) }
    }

    private fun bound(): Set<String> =
        runBlocking { SettingsStore.dataStore.data.first()[AppConfigKeys.boundedDevicesKey] ?: emptySet() }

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
