package app.usb

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import app.device.DeviceConnectionFragment
import com.fennetix.elvilio.client.app.AppStarts
import com.fennetix.elvilio.client.app.DevicePageStart
import com.fennetix.elvilio.client.app.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.util.ReflectionHelpers

/** The phone's audio output chosen on a device's page (its audio cell): selected, saved, restored. */
@RunWith(RobolectricTestRunner::class)
class AudioRouteTest {
    private val app get() = AppStarts.app
    private val audio get() = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager)

    @After
    fun clear() = AppStarts.clearStores()

    /** A phone output of [type] with its port's [id] and [name] (the builder leaves them, and the sink role, unset). */
    private fun output(type: Int, id: Int, name: String): AudioDeviceInfo = AudioDeviceInfoBuilder.newBuilder().setType(type).build().also {
        val port = ReflectionHelpers.getField<Any>(it, "mPort")
        ReflectionHelpers.setField(port, "mRole", 2)
        ReflectionHelpers.setField(port, "mName", name)
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(port, "mHandle"), "mId", id)
    }

    /** Opens [page]'s audio cell and taps its option [option] (0 earphone, 1 speaker). */
    private fun choose(page: DeviceConnectionFragment, option: Int) {
        val list = page.binding.functionList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (list.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup).performClick()
        AppStarts.idle()
        val options = page.popupWindow.contentView.findViewById<RecyclerView>(R.id.device_list_action_pop_recycler)
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        options.layout(0, 0, 1080, 1920)
        options.getChildAt(option).performClick()
    }

    private fun saved(config: DeviceConfig) = runBlocking { config.store.data.first() }[DeviceConfig.SELECTED_AUDIO_DEVICE_KEY]

    /** The device's config as the app's start builds it for a bound device. */
    private fun configAtStart(serial: String) = DeviceConfig(app.viewModel, app, serial)

    @Test
    fun chosenOutputIsSelectedSavedAndRestoredForTheDevice() {
        audio.addOutputDevice(output(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, 1, "Earpiece"), true)
        audio.addOutputDevice(output(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, 2, "Speaker"), true)
        val page = DevicePageStart.openPage("SN-AUDIO").second

        choose(page, 1)
        assertTrue(AppStarts.await { page.deviceConfig.controller.selectedDeviceFlow.value?.id == 2 })
        assertTrue(AppStarts.await { saved(page.deviceConfig) == """{"category":"SPEAKER","name":"Speaker"}""" })

        // The app's next start: the device's config selects the saved output again.
        val again = configAtStart("SN-AUDIO")
        assertTrue(AppStarts.await { again.controller.selectedDeviceFlow.value?.id == 2 })
    }

    @Test
    fun savedOutputIsRestoredOnlyOnceItIsPresent() {
        runBlocking { configAtStart("SN-AUDIO2").store.edit { it[DeviceConfig.SELECTED_AUDIO_DEVICE_KEY] = """{"category":"BLUETOOTH","name":"Buds"}""" } }
        val selected = configAtStart("SN-AUDIO2").controller.selectedDeviceFlow
        AppStarts.idle(500)
        assertNull(selected.value)

        audio.addOutputDevice(output(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, 7, "Buds"), true)
        assertTrue(AppStarts.await { selected.value?.id == 7 })
        assertEquals(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, selected.value!!.type)
    }
}
