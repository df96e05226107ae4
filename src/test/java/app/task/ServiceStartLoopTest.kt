package app.task

import android.app.Application
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.SettingsStore

/** The consent store: serviceStartLoop stores agreement="true" in the settings store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceStartLoopTest {
    @Before
    fun store() = SettingsStore.init(RuntimeEnvironment.getApplication())

    @Test
    fun consentIsStoredAsAgreementTrue() = runBlocking {
        serviceStartLoop()

        val stored = serviceAwaitTask() as Preferences
        assertEquals("true", stored[stringPreferencesKey("agreement")])
    }
}
