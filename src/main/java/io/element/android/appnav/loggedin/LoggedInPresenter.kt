package io.element.android.appnav.loggedin

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import dev.zacsweers.metro.Inject
import io.element.android.features.networkmonitor.api.NetworkMonitor
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.encryption.EncryptionService
import io.element.android.libraries.matrix.api.sync.SlidingSyncVersion
import io.element.android.libraries.matrix.api.sync.SyncService
import io.element.android.libraries.matrix.api.sync.SyncState
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.api.verification.SessionVerificationError
import io.element.android.libraries.matrix.api.verification.SessionVerificationService
import io.element.android.libraries.matrix.api.verification.VerificationFlowState
import io.element.android.libraries.permissions.api.PermissionsPresenter
import io.element.android.libraries.permissions.impl.localnetwork.DefaultLocalNetworkPermissionAdvisor
import io.element.android.libraries.push.api.PushService
import io.element.android.services.analytics.api.AnalyticsService
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Inject
class LoggedInPresenter(
    private val matrixClient: MatrixClient,
    private val syncService: SyncService,
    private val pushService: PushService,
    private val sessionVerificationService: SessionVerificationService,
    private val analyticsService: AnalyticsService,
    private val encryptionService: EncryptionService,
    private val buildMeta: BuildMeta,
    private val networkMonitor: NetworkMonitor,
    private val localNetworkPermissionAdvisor: DefaultLocalNetworkPermissionAdvisor,
    permissionsPresenterFactory: PermissionsPresenter.Factory,
) : Presenter<LoggedInState> {
    private var isOnline: Boolean = true

    /**
     * This permissions presenter is bound to POST_NOTIFICATIONS alone.
     */
    private val permissionsPresenter = permissionsPresenterFactory.create(Manifest.permission.POST_NOTIFICATIONS)
    private val showSyncSpinner = mutableStateOf(false)
    private val matrixUser: MutableState<MatrixUser?> = mutableStateOf(null)
    private val ignoreVerificationError = mutableStateOf(false)

    @Composable
    override fun present(): LoggedInState {
        val scope = rememberCoroutineScope()
        fun handleEvents(event: LoggedInEvents) {
            when (event) {
                LoggedInEvents.CheckNotificationPermission -> {
                    // Registration runs only when the permission is already granted; requesting it
                    // here does not register the pusher.
                    if (permissionsPresenter.permissionGranted) {
                        scope.launch { ensurePusherIsRegistered() }
                    } else {
                        permissionsPresenter.requestPermissions()
                    }
                }
                LoggedInEvents.ErrorDialogDismissed -> {
                    val verificationState = sessionVerificationService.verificationFlowState.value
                    var canIgnore = false
                    // Only a Failed flow whose error is Other can be ignored; any other state
                    // resets the flag to false.
                    if (verificationState is VerificationFlowState.Failed) {
                        canIgnore = verificationState.error is SessionVerificationError.Other
                    }
                    ignoreVerificationError.value = canIgnore
                }
                LoggedInEvents.SyncIndicatorTimeoutReached -> showSyncSpinner.value = false
            }
        }

        LaunchedEffect(showSyncSpinner) {
            showSyncSpinner.value = true
            analyticsService.setUserId(userId = null)
        }

        // The Error check runs before the Running check, so a Running state always turns the
        // spinner on.
        LaunchedEffect(Unit) {
            syncService.syncState
                .onEach { syncServiceState ->
                    if (syncServiceState == SyncState.Error || !isOnline) {
                        showSyncSpinner.value = false
                    }
                    // This event might be discarded if the app is in offline mode.
                    if (syncServiceState == SyncState.Running) {
                        showSyncSpinner.value = true
                    }
                }
                .launchIn(this)
                .join()
        }

        LaunchedEffect(Unit) {
            // A failed profile fetch is tolerated: the user is still built from the session id,
            // with no display name or avatar.
            val profile = matrixClient.getCurrentUserProfile().getOrNull()
            matrixUser.value = MatrixUser(
                id = matrixClient.sessionId,
                displayName = profile?.displayName,
                avatarUrl = profile?.avatarUrl
            )
            // initial push request - handle session already ready
            ensurePusherIsRegistered()
        }

        // Exposed through cleanUp so the holder of the state decides when the advisor is stopped.
        fun cleanup() {
            localNetworkPermissionAdvisor.stop()
        }

        return LoggedInState(
            isOnline = isOnline,
            ignoreSessionVerificationError = ignoreVerificationError.value,
            showSyncSpinner = showSyncSpinner.value,
            matrixUser = matrixUser.value,
            eventSink = ::handleEvents,
            cleanUp = ::cleanup,
        )
    }

    /**
     * Needs forced migration when the server doesn't support sliding sync in any mode and the local
     * sliding sync version is [SlidingSyncVersion.Native].
     */
    suspend fun needsForcedNativeSlidingSyncMigration(client: MatrixClient): Result<Boolean> = runCatching {
        // getOrThrow inside runCatching turns a failed lookup into a failed Result rather than an
        // answer of false.
        val availableSlidingSyncVersions = client.availableSlidingSyncVersions().getOrThrow()
        val hasProxySlidingSync = availableSlidingSyncVersions.contains(SlidingSyncVersion.Proxy)
        val hasNativeSlidingSync = availableSlidingSyncVersions.contains(SlidingSyncVersion.Native)
        // The migration is forced only when both hold: for example, available versions [] with
        // current Native gives true, but available [Native] with current Native gives false.
        val isUsingNativeSlidingSync = client.currentSlidingSyncVersion().getOrThrow() == SlidingSyncVersion.Native
        val noSlidingSyncModeIsSupported = !hasProxySlidingSync && !hasNativeSlidingSync
        noSlidingSyncModeIsSupported && isUsingNativeSlidingSync
    }

    private suspend fun ensurePusherIsRegistered() {
        pushService.registerPusherIfConfigured(matrixClient)
    }
}
