/*
 * Checks a manifest fetched over OkHttp for a release newer than the installed package, downloads
 * and verifies it into a cache folder, and hands it to the platform package installer, publishing
 * every stage through a StateFlow. run drives one pass under a mutex that it only tries to take,
 * so an overlapping pass returns false at once; receive waits for the same mutex before handling
 * install results and package-replaced broadcasts. The open installer session id, its nonce and a
 * confirmation stage live in shared preferences, shared by run, receiveLocked and clearSession, so
 * a later pass or broadcast can recognise its own session.
 */
package io.element.android.libraries.appupdate

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInstaller
import android.os.Build
import androidx.core.content.IntentCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.call.api.CurrentCall
import io.element.android.features.call.impl.utils.DefaultCurrentCallService
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

@Inject
public class AppUpdateService(
    public val context: Context,
    public val dispatchers: CoroutineDispatchers,
    public val navigation: DefaultAppNavigationStateService,
    public val calls: DefaultCurrentCallService,
    public val scope: CoroutineScope,
) {
    /**
     * Holds the automatic flag and the open session's id, nonce and stage; it is first opened when
     * mutableState is built at construction.
     */
    public val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("goga_app_updates", Context.MODE_PRIVATE)
    }

    /**
     * Downloaded and partial packages are kept here; run deletes the ones named for other
     * releases.
     */
    public val directory: File by lazy {
        File(context.cacheDir, "goga-app-updates")
    }

    public val verifier: AndroidArchiveVerifier = AndroidArchiveVerifier(context)

    /**
     * The installer and run share this verifier, so run's checks and the installer's use the same
     * instance.
     */
    public val installer: UpdateInstaller = UpdateInstaller(context, verifier)

    public val transfer: UpdateTransfer by lazy {
        UpdateTransfer(OkHttpClient(), dispatchers.io)
    }

    /**
     * Serialises update passes and install-result handling; run uses tryLock, while receive
     * suspends until the lock is free.
     */
    public val mutex: Mutex = Mutex()

    /**
     * Seeds the automatic flag from preferences, so the first emitted state already reflects the
     * stored setting.
     */
    public val mutableState: MutableStateFlow<AppUpdateState> = MutableStateFlow(AppUpdateState(automatic = preferences.getBoolean("automatic", false)))

    public val state: StateFlow<AppUpdateState> = mutableState.asStateFlow()

    @Volatile
    public var confirmation: Intent? = null

    /**
     * Every entry point funnels through here, so update work runs on the IO dispatcher inside the
     * injected scope, and callers can join or cancel the returned Job.
     */
    public fun launchUpdate(block: suspend () -> Unit): Job = scope.launch(dispatchers.io) {
        block()
    }

    public fun receive(intent: Intent): Job = launchUpdate {
        mutex.withLock {
            receiveLocked(intent)
        }
    }

    /**
     * The preference is committed before the state and the scheduled work change, so the stored
     * flag and the published flag agree.
     */
    public fun setAutomatic(enabled: Boolean): Job = launchUpdate {
        if (!preferences.edit().putBoolean("automatic", enabled).commit()) {
            throw UpdateException(UpdateProblem.INSTALL)
        }
        mutableState.update { it.copy(automatic = enabled) }
        if (enabled) {
            AppUpdateWork.schedule(context, false)
        } else {
            // Waits for the periodic work to be cancelled before scheduling with true, so the two
            // requests cannot overlap.
            WorkManager.getInstance(context).cancelUniqueWork("goga-app-update-periodic").result.get()
            AppUpdateWork.schedule(context, true)
        }
    }

    /**
     * Returns false when another pass holds the mutex or the install was deferred, or when it
     * failed with a NETWORK problem; it returns true otherwise, including when it stops early by
     * design.
     */
    public suspend fun run(action: UpdateAction): Boolean = withContext(dispatchers.io) {
        // This return comes before the try, so finally unlocks only a mutex this call actually
        // took.
        if (!mutex.tryLock()) return@withContext false
        try {
            val automatic = preferences.getBoolean("automatic", false)
            val session = preferences.getInt("session", -1)
            if (session >= 0) {
                val packageInstaller = context.packageManager.packageInstaller
                val info = packageInstaller.getSessionInfo(session)
                // A null info means the stored session no longer exists; in that case, or when
                // another package owns it, the stale record is just cleared.
                if (info != null && info.installerPackageName == context.packageName) {
                    // Only a manual install may replace a session that is waiting for the user's confirmation.
                    if (action != UpdateAction.INSTALL || preferences.getString("stage", null) != "CONFIRMATION") {
                        return@withContext true
                    }
                    packageInstaller.abandonSession(session)
                }
                clearSession(session)
            }
            mutableState.update {
                AppUpdateState(
                    stage = UpdateStage.CHECKING,
                    automatic = it.automatic,
                    automaticWork = action == UpdateAction.PERIODIC,
                )
            }
            val manifest = transfer.manifest()
            val release = UpdateRelease.parse(manifest, verifier.installed())
            // A release whose versionCode is equal to or lower than the installed one ends the
            // pass as NO_UPDATE.
            if (release.versionCode <= verifier.installed().versionCode) {
                mutableState.update { it.copy(stage = UpdateStage.NO_UPDATE) }
                return@withContext true
            }
            mutableState.update { it.copy(stage = UpdateStage.AVAILABLE, release = release) }
            // A CHECK, or a PERIODIC pass with automatic updates off, stops at AVAILABLE and only
            // calls show.
            if (action == UpdateAction.CHECK || (action == UpdateAction.PERIODIC && !automatic)) {
                show(context, null)
                return@withContext true
            }
            // Drop downloads that belong to other releases.
            directory.listFiles()?.filter { file ->
                file.name.matches(Regex("[0-9a-f]{64}(\\.part)?\\.apk")) && !file.name.startsWith(release.sha256)
            }?.forEach { it.delete() }
            mutableState.update { it.copy(stage = UpdateStage.DOWNLOADING) }
            val file = transfer.download(
                release,
                directory,
                { downloaded -> verifier.verify(downloaded, release) },
                { bytes ->
                    val percent = (bytes * 100L / release.bytes).toInt()
                    // The state is updated only when the whole percent changes, not on every
                    // chunk.
                    if (state.value.progressPercent != percent) {
                        mutableState.update { it.copy(progressPercent = percent) }
                    }
                },
            )
            mutableState.update { it.copy(stage = UpdateStage.READY, progressPercent = 100) }
            if (action == UpdateAction.DOWNLOAD) {
                return@withContext true
            }
            if (!installer.canInstall()) {
                mutableState.update { it.copy(stage = UpdateStage.PERMISSION_REQUIRED) }
                show(context, null)
                return@withContext true
            }
            val periodic = action == UpdateAction.PERIODIC
            if (periodic) {
                // The value returned by verify is the package's target SDK, which is compared
                // against the level required below.
                val targetSdk = verifier.verify(file, release)
                // Unattended installs need the update to target a recent enough SDK for this Android release.
                val requiredSdk = when (Build.VERSION.SDK_INT) {
                    // For example, on SDK 34 the update must target at least 31; on any SDK level
                    // not listed, a periodic pass only calls show.
                    31, 32 -> 29
                    33 -> 30
                    34 -> 31
                    35 -> 33
                    36 -> 34
                    37 -> 35
                    else -> null
                }
                if (requiredSdk == null || targetSdk < requiredSdk) {
                    show(context, null)
                    return@withContext true
                }
            }
            // The first lambda decides whether installing may go ahead now, the second persists
            // the new session id and nonce for receiveLocked to match, and the third clears them
            // again.
            val installed = installer.install(
                file,
                release,
                periodic,
                {
                    val workInfos = WorkManager.getInstance(context)
                        .getWorkInfosByTag("io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker")
                        .get()
                    // The flag is read again here, so turning automatic updates off during a
                    // periodic pass stops the install.
                    if (periodic && !preferences.getBoolean("automatic", false)) {
                        false
                    } else {
                        val foreground = navigation.appNavigationState.value.isInForeground
                        val idle = calls.currentCall.value == CurrentCall.None
                        // Installs only when no call is active and no
                        // FetchPendingNotificationsWorker work is running; periodic installs also
                        // require the app to be in the background.
                        idle && workInfos.none { it.state == WorkInfo.State.RUNNING } && (!periodic || !foreground)
                    }
                },
                { session, nonce ->
                    preferences.edit().putInt("session", session).putString("nonce", nonce).commit()
                },
                { session -> clearSession(session) },
            )
            if (!installed) {
                mutableState.update { it.copy(stage = UpdateStage.DEFERRED) }
            }
            installed
        } catch (error: CancellationException) {
            mutableState.update { it.copy(stage = UpdateStage.AVAILABLE) }
            throw error
        } catch (error: Exception) {
            // Any exception that is not an UpdateException is reported as an INSTALL problem.
            val problem = (error as? UpdateException)?.problem ?: UpdateProblem.INSTALL
            mutableState.update { it.copy(stage = UpdateStage.FAILED, problem = problem) }
            problem != UpdateProblem.NETWORK
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Expects the caller to hold mutex, as receive does, so it never races with run over the
     * stored session.
     */
    public fun receiveLocked(intent: Intent) {
        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            clearSession(preferences.getInt("session", -1))
            confirmation = null
            AppUpdateWork.schedule(context, false)
            return
        }
        // Results are accepted only when both the session id and the nonce match the stored ones,
        // so results for stale or unknown sessions are ignored.
        if (intent.action == "io.element.android.libraries.appupdate.INSTALL_RESULT") {
            val session = intent.getIntExtra(PackageInstaller.EXTRA_SESSION_ID, -1)
            if (session >= 0 &&
                session == preferences.getInt("session", -1) &&
                intent.getStringExtra("update_nonce") == preferences.getString("nonce", null)
            ) {
                // A missing status extra is treated as STATUS_FAILURE and lands in the else
                // branch.
                when (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)) {
                    PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                        val request = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_INTENT, Intent::class.java)
                        if (request != null) {
                            // The persisted CONFIRMATION stage is what lets a later manual INSTALL
                            // in run abandon this session.
                            preferences.edit().putString("stage", "CONFIRMATION").commit()
                            confirmation = request
                            mutableState.update { it.copy(stage = UpdateStage.CONFIRMATION) }
                            show(context, request)
                        }
                    }

                    PackageInstaller.STATUS_SUCCESS -> {
                        clearSession(session)
                        confirmation = null
                        mutableState.update { it.copy(stage = UpdateStage.NO_UPDATE) }
                    }

                    else -> {
                        clearSession(session)
                        confirmation = null
                        mutableState.update { it.copy(stage = UpdateStage.FAILED, problem = UpdateProblem.INSTALL) }
                    }
                }
            }
        }
    }

    /**
     * Removes the record only when the given id is the stored one, so clearing an old session
     * cannot erase a newer one; with no stored session, -1 matches the default and the keys are
     * removed anyway.
     */
    public fun clearSession(session: Int) {
        if (preferences.getInt("session", -1) == session) {
            preferences.edit().remove("session").remove("nonce").remove("stage").commit()
        }
    }

    /**
     * The app graph's factory for this service (classId 0). The session graph's classId 1, its
     * live-location share manager, comes with that graph.
     */
    public class MetroFactory(
        private val context: Provider<*>,
        private val dispatchers: Provider<*>,
        private val navigation: Provider<*>,
        private val calls: Provider<*>,
        private val scope: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        /**
         * The untyped providers are cast to the constructor's types, and any other classId throws
         * IllegalArgumentException.
         */
        override fun invoke(): Any = when (classId) {
            0 -> AppUpdateService(
                context() as Context,
                dispatchers() as CoroutineDispatchers,
                navigation() as DefaultAppNavigationStateService,
                calls() as DefaultCurrentCallService,
                scope() as CoroutineScope,
            )
            // The session's live location share manager.
            1 -> DefaultActiveLiveLocationShareManager(context(), dispatchers(), navigation(), calls(), scope())
            else -> throw IllegalArgumentException("No binding for classId $classId")
        }
    }
}
