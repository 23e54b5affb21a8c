package io.element.android.libraries.appupdate

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Looper
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.call.impl.utils.DefaultCurrentCallService
import io.element.android.libraries.architecture.GraphOwner
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.OkHttpClient
import okio.Buffer
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The host's part: the app graph's update service, and the worker factory handed to WorkManager. */
class UpdateTestApplication : Application(), GraphOwner, AppUpdateBindings, Configuration.Provider {
    val service by lazy {
        AppUpdateService.MetroFactory(
            InstanceFactory(this as Context),
            InstanceFactory(CoroutineDispatchers(Dispatchers.IO)),
            InstanceFactory(DefaultAppNavigationStateService()),
            InstanceFactory(DefaultCurrentCallService()),
            InstanceFactory(CoroutineScope(SupervisorJob())),
            0,
        ).invoke() as AppUpdateService
    }
    override val graph: Any get() = this
    override fun appUpdateService() = service
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                AppUpdateWorker(workerParameters, appContext, service)
        }).build()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = UpdateTestApplication::class)
class AppUpdateServiceTest {
    private val app = RuntimeEnvironment.getApplication() as UpdateTestApplication
    private val server = MockWebServer()

    @Before
    fun serve() {
        server.start(InetAddress.getLoopbackAddress(), 0)
        System.setProperty("server.updates.example", server.url("/").toString().trimEnd('/'))
    }

    @After
    fun stop() {
        System.clearProperty("server.updates.example")
        server.close()
    }

    private fun manifest(bytes: Long) = MockResponse.Builder().body(
        """{"schema":1,"channel":"preview","package":"${app.packageName}","versionCode":900000000000,""" +
            """"versionName":"26.10.0","url":"https://updates.example/downloads/example-messenger-26.10.0-arm64.apk",""" +
            """"bytes":$bytes,"sha256":"${"a".repeat(64)}","certificateSha256":"${"b".repeat(64)}","minSdk":24,"abi":"arm64-v8a"}""",
    ).build()

    private fun awaitStage(stage: UpdateStage) = runBlocking { withTimeout(10_000) { app.service.state.first { it.stage == stage } } }

    @Test
    fun `a check reads the served manifest and stops at the package gate, or at a wrong byte count`() {
        server.enqueue(manifest(bytes = 4096))
        server.enqueue(manifest(bytes = 0))

        assertTrue(runBlocking { app.service.run(UpdateAction.CHECK) })
        assertEquals("/updates/android-preview-arm64.json", server.takeRequest().target)
        assertEquals(UpdateStage.FAILED, app.service.state.value.stage)
        assertEquals(UpdateProblem.INCOMPATIBLE, app.service.state.value.problem)

        runBlocking { app.service.run(UpdateAction.CHECK) }
        assertEquals(UpdateProblem.METADATA, app.service.state.value.problem)
    }

    @Test
    fun `a download reports progress, keeps a good file and drops a bad one`() {
        val apk = Random(4).nextBytes(200_000)
        val sha256 = apk.toByteString().sha256().hex()
        val release = UpdateRelease(2, "26.10.0", "https://updates.example/downloads/example-messenger-26.10.0-arm64.apk", apk.size.toLong(), sha256, "b".repeat(64), 24, "arm64-v8a")
        server.enqueue(MockResponse.Builder().body(Buffer().write(apk)).build())
        server.enqueue(MockResponse.Builder().body(Buffer().write(apk).writeByte(0)).build())
        val transfer = UpdateTransfer(OkHttpClient(), Dispatchers.IO)
        val dir = File(app.cacheDir, "goga-app-updates")
        val progress = mutableListOf<Long>()
        val digest = { file: File -> check(file.readBytes().toByteString().sha256().hex() == sha256); 33 }

        val file = runBlocking { transfer.download(release, dir, digest, { progress += it }) }
        assertEquals("/downloads/example-messenger-26.10.0-arm64.apk", server.takeRequest().target)
        assertEquals(listOf("$sha256.apk"), dir.list()!!.toList())
        assertTrue(file.readBytes().contentEquals(apk))
        assertTrue(progress.size > 1 && progress == progress.sorted() && progress.last() == apk.size.toLong())

        // One byte more than the release announces.
        val longer = release.copy(sha256 = "c".repeat(64))
        val tooLong = assertThrows(UpdateException::class.java) { runBlocking { transfer.download(longer, dir, digest, {}) } }
        assertEquals(UpdateProblem.DOWNLOAD, tooLong.problem)
        assertEquals(listOf("$sha256.apk"), dir.list()!!.toList())

        // The kept file is checked again; the archive verifier refuses it at the package gate.
        val refused = assertThrows(UpdateException::class.java) {
            runBlocking { transfer.download(release, dir, { AndroidArchiveVerifier(app).verify(it, release) }, {}) }
        }
        assertEquals(UpdateProblem.INCOMPATIBLE, refused.problem)
        assertFalse(file.exists())
    }

    @Test
    fun `automatic updates schedule the 12-hour check, which runs through the worker`() {
        server.enqueue(manifest(bytes = 4096))

        runBlocking { app.service.setAutomatic(true).join() }

        val work = WorkManager.getInstance(app).getWorkInfosByTag(AppUpdateWorker::class.java.name).get().single()
        assertEquals(NetworkType.UNMETERED, work.constraints.requiredNetworkType)
        assertTrue(work.constraints.requiresBatteryNotLow())
        assertEquals(TimeUnit.HOURS.toMillis(12), work.periodicityInfo!!.repeatIntervalMillis)
        assertEquals("/updates/android-preview-arm64.json", server.takeRequest(10, TimeUnit.SECONDS)!!.target)
        val state = awaitStage(UpdateStage.FAILED)
        assertTrue(state.automatic && state.automaticWork)
    }

    @Test
    fun `installer results reach the service through the receiver`() {
        app.service.preferences.edit().putInt("session", 7).putString("nonce", "n7").commit()
        val confirmation = Intent("android.content.pm.action.CONFIRM_INSTALL")
        fun result(status: Int) = Intent(app, AppUpdateReceiver::class.java)
            .setAction("io.element.android.libraries.appupdate.INSTALL_RESULT")
            .putExtra("update_nonce", "n7")
            .putExtra(PackageInstaller.EXTRA_SESSION_ID, 7)
            .putExtra(PackageInstaller.EXTRA_STATUS, status)
            .putExtra(Intent.EXTRA_INTENT, confirmation)

        app.sendBroadcast(result(PackageInstaller.STATUS_PENDING_USER_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        awaitStage(UpdateStage.CONFIRMATION)
        assertEquals(confirmation.action, app.service.confirmation?.action)

        app.sendBroadcast(result(PackageInstaller.STATUS_SUCCESS))
        shadowOf(Looper.getMainLooper()).idle()
        awaitStage(UpdateStage.NO_UPDATE)
        assertEquals(-1, app.service.preferences.getInt("session", -1))
    }
}
