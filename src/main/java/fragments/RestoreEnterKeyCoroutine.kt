package fragments

import app.device.TvSnQueryCoroutine
import com.fennetix.elvilio.client.app.ui.fragment.RestoreEnterKeyFragment
import kotlinx.coroutines.CoroutineScope

/** The restore-key screen's Android SN line, as a launchable block: TvSnQueryCoroutine does the work. */
class RestoreEnterKeyCoroutine(private val fragment: RestoreEnterKeyFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TvSnQueryCoroutine(fragment).run()
}
