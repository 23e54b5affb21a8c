/*
 * Exercises settings screens end to end through the signed-in app: update checks and their
 * schedule, the licence list, bug reports with diagnostics, recovery key setup across a restart,
 * and the notification troubleshooter. When a test needs a different server response, it points a
 * system property at a MockWebServer. A finally block then restores the property to LocalServer,
 * so later tests see the usual server even if this one fails. Results are read from the visible
 * texts and from effects outside the screen: started activities, scheduled work, files written
 * under target/server and the account's state on the homeserver.
 */
package io.element.android.x

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.work.NetworkType
import androidx.work.WorkManager
import io.element.android.libraries.appupdate.AppUpdateWorker
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import org.gallarel.rustcomponents.sdk.AuthenticationService
import org.gallarel.rustcomponents.sdk.Homeserver
import org.gallarel.rustcomponents.sdk.RecoveryState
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
        // The first check runs against the default server, whose answer the package gate refuses
        // for this app or device.
        assertTrue(settleUntil { "The update is not for this app or this device." in controller.texts() })

        // A server error is a network problem. The next manifest names this app, with no bytes: the
        // automatic check refuses it.
        val server = MockWebServer()
        server.enqueue(MockResponse(code = 503))
        // The 503 is queued first, so the manual check below gets it. The second response is the
        // stored manifest with the package name swapped for this app's and every bytes field set
        // to 0.
        server.enqueue(MockResponse(body = manifest.replace("org.example.chat.internal.debug", app.packageName).replace(Regex("\"bytes\":\\d+"), "\"bytes\":0")))
        server.start()
        // Points the update server property at the mock server until the finally block puts the
        // local server back.
        System.setProperty("server.updates.example", server.url("/").toString())
        try {
            controller.tap("Check for updates")
            assertTrue(settleUntil { "The update server could not be reached." in controller.texts() })
            controller.tap("Automatic updates")
            // Turning on automatic updates schedules work, and runDueWork is called so the due
            // check runs inside the test.
            runDueWork()
            assertTrue(settleUntil { "The update failed its checks." in controller.texts() })
            // takeRequest returns the first recorded request, the manual check's, so this checks
            // the path that check fetched.
            assertEquals("/updates/android-preview-arm64.json", server.takeRequest().url.encodedPath)
            // The page has a single switch, the automatic updates one, and it must now be on.
            assertTrue(controller.switches().single())
            val work = WorkManager.getInstance(app).getWorkInfosByTag(AppUpdateWorker::class.java.name).get().single()
            assertEquals(NetworkType.UNMETERED, work.constraints.requiredNetworkType)
            assertTrue(work.constraints.requiresBatteryNotLow())
            // 12 hours is 43,200,000 ms. The periodic work must repeat at exactly that interval,
            // need an unmetered network and not run on low battery.
            assertEquals(TimeUnit.HOURS.toMillis(12), work.periodicityInfo!!.repeatIntervalMillis)
        } finally {
            server.close()
            System.setProperty("server.updates.example", LocalServer.start())
        }

        controller.tap("Copyright")
        assertEquals("https://vendor.example/copyright", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun `About's open source licences list the app's dependencies with their licence, a tap shows one's details, and back returns`() {
        val controller = signedInApp()
        controller.tap("Settings")
        controller.tap("About")
        controller.tap("Open source licences")
        // Waits until the list has loaded both an entry's name and its licence line.
        assertTrue(settleUntil { controller.texts().containsAll(listOf("Java Native Access", "LGPL-2.1-or-later, Apache-2.0")) })
        controller.tap("Kotlin Stdlib")
        assertTrue(controller.texts().containsAll(listOf("org.jetbrains.kotlin:kotlin-stdlib:2.2.21", "Apache-2.0", "http://www.apache.org/licenses/LICENSE-2.0.txt")))
        controller.get().onBackPressed()
        settle()
        // Back must return to the list: the list entry shows again and the detail's artifact
        // coordinate is gone.
        assertTrue("Java Native Access" in controller.texts() && "org.jetbrains.kotlin:kotlin-stdlib:2.2.21" !in controller.texts())
    }

    @Test
    fun `a bug report is refused without a real description, and sent with it and the attachment diagnostics`() {
        ShadowProcess.setPid(4242) // Robolectric's own pid is 0, which the diagnostics' parser refuses
        val controller = signedInApp()
        // An attachment attempt in General: the file picker answers with a file.
        controller.tap("General")
        controller.tap("Attach")
        val pick = shadowOf(controller.get()).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // The pick's result is returned with one item, so the diagnostics can record a launch, a
        // result with count=1 and the attempt's end.
        shadowOf(controller.get()).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked/notes.txt")))
        controller.get().onBackPressed()
        // A snapshot of the files already in target/server, so this report's upload can be told
        // apart from earlier ones.
        val uploads = File("target/server").list().orEmpty().toSet()
        controller.tap("Settings")
        controller.tap("Report a problem")
        // ' crashed ' is 9 characters even with its spaces, under the minimum of 10, so Send must
        // show the refusal.
        controller.field("Describe the problem").setText(" crashed ")
        controller.tap("Send")
        assertTrue("Please describe the problem in at least 10 characters." in controller.texts())
        controller.tap("OK")
        controller.field("Describe the problem").setText("The room list stops refreshing")
        controller.tap("Send")

        // The report has gone once the Report a problem text remains but its Send button does not.
        assertTrue(settleUntil { "Report a problem" in controller.texts() && "Send" !in controller.texts() })
        // The upload is the one new file whose name ends in POST-api_submit; single() fails if
        // there is none or more than one.
        val upload = File("target/server").listFiles()!!.single { it.name !in uploads && it.name.endsWith("POST-api_submit") }.readText()
        // The CRLF pairs around the description show it travels as the body of a multipart part.
        assertTrue("\r\n\r\nThe room list stops refreshing\r\n" in upload)
        // The diagnostics must list the three stages in this order, each carrying the pid set at
        // the start of the test.
        assertTrue(Regex("GO-GA attachment diagnostics v1\nv=1 pid=4242 attempt=\\d+ stage=PICKER_LAUNCH\nv=1 pid=4242 attempt=\\d+ stage=PICKER_RESULT count=1\nv=1 pid=4242 attempt=\\d+ stage=ATTEMPT_END").containsMatchIn(upload))
        // The exit history and the speed capture's snapshot, with General's open, go with it.
        assertTrue(Regex("filename=\"exit_history.json\"[^{]*\\{\"schema\":1,[^\r]*\"current_version_name\"").containsMatchIn(upload))
        assertTrue(Regex("filename=\"performance.json\"[^{]*\\{\"schema\":1,.*\"opens\":\\[\\{\"n\":1,", RegexOption.DOT_MATCHES_ALL).containsMatchIn(upload))
    }

    @Test
    fun `setting up recovery shows the key, a restart resumes it, saving it writes the key to the chosen file, and the reminder opens the account page`() {
        var controller = signedInApp()
        controller.tap("Settings")
        controller.tap("Secure backup")
        controller.tap("Set up recovery")
        assertTrue(settleUntil { "Save recovery key" in controller.texts() })
        // The key is the text shown right after the Your recovery key label.
        val key = controller.texts().let { it[it.indexOf("Your recovery key") + 1] }

        // The app restarts before the key is saved, so the setup must resume rather than start
        // over.
        controller = restartApp(controller)
        controller.tap("Settings")
        controller.tap("Secure backup")
        controller.tap("Save recovery key")
        val request = shadowOf(controller.get()).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.action)
        val file = File.createTempFile("recovery", ".txt")
        // A file URI answers the create-document request, and the file's text must come to equal
        // the key shown earlier.
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(settleUntil { file.readText() == key })
        controller.tap("Done")
        controller.tap("Continue")
        controller.tap("Open email settings")
        // Waits only until the next started activity is a VIEW intent; the next line consumes it.
        assertTrue(settleUntil { shadowOf(controller.get()).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        assertEquals("https://login.example/account/", shadowOf(controller.get()).nextStartedActivity.dataString)
        controller.tap("Understood")
        assertTrue(settleUntil { "Secure backup" in controller.texts() })
        // Recovery is set up on the account: a new session of alice's sees it.
        val session = AuthenticationService(Homeserver.URL).login("alice", "wonderland-42", null, null)
        assertEquals(RecoveryState.ENABLED, session.encryption().recoveryState())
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
        // Some tests are expected to fail here, while the provider and loop-back tests report
        // success.
        assertTrue(controller.texts().containsAll(listOf("Push provider: SymeVik", "A test push came back to the app.", "Some tests failed.")))
    }

    /**
     * Read each time a test instance is created; the update test serves an edited copy of it.
     */
    private val manifest = File("stubs/server/files/updates/android-preview-arm64.json").readText()
}
