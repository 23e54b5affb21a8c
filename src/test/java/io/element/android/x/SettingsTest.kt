package io.element.android.x

import android.app.Activity
import android.content.Intent
import android.net.Uri
import io.element.android.features.messages.impl.AttachmentPickerDiagnostic
import org.gallarel.rustcomponents.sdk.Homeserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowProcess
import server.LocalServer
import java.io.File

/** The settings' jobs, from the home's Settings, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun start() {
        LocalServer.start()
        Homeserver.reset()
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun `a bug report is refused without a real description, and sent with it and the attachment diagnostics`() {
        ShadowProcess.setPid(4242) // Robolectric's own pid is 0, which the diagnostics' parser refuses
        val controller = signedInApp()
        AttachmentPickerDiagnostic.begin() // an attachment attempt, as the room's attachment button logs it
        AttachmentPickerDiagnostic.finish("ATTEMPT_END")
        val uploads = File("target/server").list().orEmpty().toSet()
        controller.tap("Settings")
        controller.tap("Report a problem")
        controller.field("Describe the problem").setText(" crashed ")
        controller.tap("Send")
        assertTrue("Please describe the problem in at least 10 characters." in controller.texts())
        controller.tap("OK")
        controller.field("Describe the problem").setText("The room list stops refreshing")
        controller.tap("Send")

        assertTrue(settleUntil { "Report a problem" in controller.texts() && "Send" !in controller.texts() })
        val upload = File("target/server").listFiles()!!.single { it.name !in uploads && it.name.endsWith("POST-api_submit") }.readText()
        assertTrue("\r\n\r\nThe room list stops refreshing\r\n" in upload)
        assertTrue(Regex("GO-GA attachment diagnostics v1\nv=1 pid=4242 attempt=\\d+ stage=PICKER_LAUNCH\nv=1 pid=4242 attempt=\\d+ stage=ATTEMPT_END").containsMatchIn(upload))
    }

    @Test
    fun `setting up recovery shows the key, a restart resumes it, and saving it writes the key to the chosen file`() {
        var controller = signedInApp()
        controller.tap("Settings")
        controller.tap("Secure backup")
        controller.tap("Set up recovery")
        assertTrue(settleUntil { "Save recovery key" in controller.texts() })
        val key = controller.texts().let { it[it.indexOf("Your recovery key") + 1] }

        controller = restartApp(controller)
        controller.tap("Settings")
        controller.tap("Secure backup")
        controller.tap("Save recovery key")
        val request = shadowOf(controller.get()).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.action)
        val file = File.createTempFile("recovery", ".txt")
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(settleUntil { file.readText() == key })
        controller.tap("Done")
        controller.tap("Continue")
        controller.tap("Understood")
        assertTrue(settleUntil { "Secure backup" in controller.texts() })
    }
}
