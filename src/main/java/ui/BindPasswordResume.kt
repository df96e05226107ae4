package ui

import com.fennetix.elvilio.client.app.ui.fragment.BindPasswordFragment

/** The bind-password screen's resume step (app.device.bindPasswordResumeCoroutine) under the name its Enter key calls. */
suspend fun bindPasswordResume(fragment: BindPasswordFragment) = app.device.bindPasswordResumeCoroutine(fragment)
