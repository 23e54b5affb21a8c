package io.element.android.x

import android.app.Activity
import android.content.Intent
import android.content.Context
import android.content.pm.PackageInstaller
import android.net.Uri
import android.widget.Switch
import androidx.work.NetworkType
import androidx.work.WorkManager
import io.element.android.features.messages.impl.AttachmentPickerDiagnostic
import io.element.android.libraries.appupdate.AppUpdateReceiver
import io.element.android.libraries.appupdate.AppUpdateWorker
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import server.LocalServer
import java.io.File
import java.util.concurrent.TimeUnit

/** The settings' jobs, from the home's Settings, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun start() {
        startHost()
    }

    @Test
    fun `checking for an update from About shows the package gate's outcome, and automatic updates check every 12 hours`() {
        val app = RuntimeEnvironment.getApplication()
        val controller = signedInApp()
        controller.tap("Settings")
        controller.tap("About")
        controller.tap("Check for updates")
        assertTrue(settleUntil { "The update is not for this app or this device." in controller.texts() })

        // The next manifest names this app, with no bytes: the automatic check refuses it.
        val server = MockWebServer()
        server.enqueue(MockResponse(body = manifest.replace("org.example.chat.internal.debug", app.packageName).replace(Regex("\"bytes\":\\d+"), "\"bytes\":0")))
        server.start()
        System.setProperty("server.updates.example", server.url("/").toString())
        try {
            controller.tap("Automatic updates")
            assertTrue(settleUntil { "The update failed its checks." in controller.texts() })
            assertEquals("/updates/android-preview-arm64.json", server.takeRequest().url.encodedPath)
            assertTrue(controller.get().window.decorView.views().filterIsInstance<Switch>().single().isChecked)
            val work = WorkManager.getInstance(app).getWorkInfosByTag(AppUpdateWorker::class.java.name).get().single()
            assertEquals(NetworkType.UNMETERED, work.constraints.requiredNetworkType)
            assertTrue(work.constraints.requiresBatteryNotLow())
            assertEquals(TimeUnit.HOURS.toMillis(12), work.periodicityInfo!!.repeatIntervalMillis)
        } finally {
            server.close()
            System.setProperty("server.updates.example", LocalServer.start())
        }

        // The installer's results for the update's session reach the screen through the receiver.
        app.getSharedPreferences("goga_app_updates", Context.MODE_PRIVATE).edit().putInt("session", 7).putString("nonce", "n7").commit()
        fun installResult(status: Int) = app.sendBroadcast(
            Intent(app, AppUpdateReceiver::class.java).setAction("io.element.android.libraries.appupdate.INSTALL_RESULT")
                .putExtra("update_nonce", "n7").putExtra(PackageInstaller.EXTRA_SESSION_ID, 7).putExtra(PackageInstaller.EXTRA_STATUS, status)
                .putExtra(Intent.EXTRA_INTENT, Intent("android.content.pm.action.CONFIRM_INSTALL")),
        )
        installResult(PackageInstaller.STATUS_PENDING_USER_ACTION)
        assertTrue(settleUntil { "Confirm the update to install it." in controller.texts() && "Confirm" in controller.texts() })
        installResult(PackageInstaller.STATUS_SUCCESS)
        assertTrue(settleUntil { "The app is up to date." in controller.texts() })

        controller.tap("Copyright")
        assertEquals("https://vendor.example/copyright", shadowOf(app).nextStartedActivity.dataString)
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

    @Test
    fun `the notification troubleshooter runs the graph's tests and shows each one's result`() {
        val controller = signedInApp()
        controller.tap("Settings")
        controller.tap("Notifications")
        controller.tap("Troubleshoot notifications")
        controller.tap("Run tests")
        assertTrue(settleUntil { "Run tests again" in controller.texts() })
        val titles = listOf(
            "Current push provider", "SymeVik distributors", "Show a notification", "Ignored users", "Google Play services",
            "Notification permission", "Push gateway", "Push providers", "Firebase token", "Push loop back",
        )
        assertTrue(controller.texts().containsAll(titles))
        assertTrue(controller.texts().containsAll(listOf("Push provider: SymeVik", "A test push came back to the app.", "Some tests failed.")))
    }

    private val manifest = File("stubs/server/files/updates/android-preview-arm64.json").readText()
}
