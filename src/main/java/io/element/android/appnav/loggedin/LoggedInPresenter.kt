/*
 * Builds the logged-in screen state as a Compose presenter, from network connectivity, sync state,
 * session-verification failures and the current user's profile. The UI sends LoggedInEvents to the
 * returned eventSink, and those events write to Compose state holders kept as fields, so the next
 * call to present() reads their latest values. A pusher is registered once the profile fetch
 * returns, and again when a permission check finds notifications already allowed. A suspend helper
 * tells whether the client uses native sliding sync on a server that offers no sliding sync at
 * all. A nested factory builds this presenter and five other classes, each from ten providers, and
 * the constructor used picks the class.
 */
package io.element.android.appnav.loggedin

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.networkmonitor.api.NetworkMonitor
import io.element.android.features.networkmonitor.api.NetworkStatus
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.matrix.impl.RustMatrixClientFactory
import io.element.android.libraries.mediaupload.impl.VideoCompressor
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
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.di.AppBindingContainer
import io.element.android.x.intent.DefaultIntentProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * State lives in fields rather than in remember, so every present() call on the same instance
 * reads and writes the same holders.
 */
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
    /**
     * A plain var, not Compose state: it is rewritten on each composition and read by the
     * sync-state collector, and writing it does not by itself trigger recomposition.
     */
    private var isOnline: Boolean = true

    /**
     * Created once per presenter for POST_NOTIFICATIONS; its permissionGranted flag decides
     * whether a CheckNotificationPermission event registers the pusher or asks the user.
     */
    private val permissionsPresenter = permissionsPresenterFactory.create(Manifest.permission.POST_NOTIFICATIONS)
    /**
     * Set to true by the first effect and by a Running sync state, and set back to false on a sync
     * Error, when offline, or when the UI reports that the indicator timed out.
     */
    private val showSyncSpinner = mutableStateOf(false)
    /**
     * Stays null until the profile effect finishes. After that it always holds the session id,
     * even when the profile fetch failed.
     */
    private val matrixUser: MutableState<MatrixUser?> = mutableStateOf(null)
    /**
     * Only a Failed verification state whose error is Other sets this to true, and it changes only
     * on ErrorDialogDismissed.
     */
    private val ignoreVerificationError = mutableStateOf(false)

    @Composable
    override fun present(): LoggedInState {
        // Coroutines launched from events use this scope, so a pending pusher registration is
        // cancelled when present() leaves the composition.
        val scope = rememberCoroutineScope()
        // Only Connected counts as online, so every other NetworkStatus gives false. A
        // connectivity change recomposes this function through collectAsState, and that rewrites
        // the field.
        isOnline = networkMonitor.connectivity.collectAsState().value == NetworkStatus.Connected
        // A local function, rebuilt on each composition and handed out as a function reference in
        // the returned state.
        fun handleEvents(event: LoggedInEvents) {
            when (event) {
                LoggedInEvents.CheckNotificationPermission -> {
                    // When notifications are already allowed, the pusher registration runs in the
                    // composition scope and the UI is not blocked.
                    if (permissionsPresenter.permissionGranted) {
                        scope.launch { ensurePusherIsRegistered() }
                    } else {
                        permissionsPresenter.requestPermissions()
                    }
                }
                LoggedInEvents.ErrorDialogDismissed -> {
                    // Reads the verification state at the moment of dismissal, not a value
                    // remembered from an earlier composition.
                    val verificationState = sessionVerificationService.verificationFlowState.value
                    var canIgnore = false
                    // Example: Failed with an Other error gives true. Failed with any other error,
                    // or any state that is not Failed, gives false, so dismissing that dialog
                    // clears an earlier ignore.
                    if (verificationState is VerificationFlowState.Failed) {
                        canIgnore = verificationState.error is SessionVerificationError.Other
                    }
                    ignoreVerificationError.value = canIgnore
                }
                // The only event that hides the spinner without a change in sync or network state.
                LoggedInEvents.SyncIndicatorTimeoutReached -> showSyncSpinner.value = false
            }
        }

        // The key is the MutableState object itself, which stays the same across recompositions,
        // so this block runs once each time present() enters the composition, not on every value
        // change.
        LaunchedEffect(showSyncSpinner) {
            showSyncSpinner.value = true
            analyticsService.setUserId(userId = null)
        }

        // Collects sync states for as long as the composition lives; join keeps the effect
        // suspended until it is cancelled.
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
            // getOrNull turns a failed fetch into null, so the name and avatar fall back to null.
            // The pusher registration below waits until this call returns.
            val profile = matrixClient.getCurrentUserProfile().getOrNull()
            matrixUser.value = MatrixUser(
                id = matrixClient.sessionId,
                displayName = profile?.displayName,
                avatarUrl = profile?.avatarUrl
            )
            // initial push request - handle session already ready
            ensurePusherIsRegistered()
        }

        // Exposed as cleanUp in the state, so it runs only when the UI calls it.
        fun cleanup() {
            localNetworkPermissionAdvisor.stop()
        }

        // Reading each .value here ties recomposition to the state holders, so any write to them
        // produces a new LoggedInState.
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
        // Any failure from getOrThrow here or at the current-version query ends the block, and
        // runCatching returns that failure as the Result.
        val availableSlidingSyncVersions = client.availableSlidingSyncVersions().getOrThrow()
        val hasProxySlidingSync = availableSlidingSyncVersions.contains(SlidingSyncVersion.Proxy)
        val hasNativeSlidingSync = availableSlidingSyncVersions.contains(SlidingSyncVersion.Native)
        val isUsingNativeSlidingSync = client.currentSlidingSyncVersion().getOrThrow() == SlidingSyncVersion.Native
        // Example: available [Native] gives false. Available [] with current Native gives true.
        // Available [] with current Proxy gives false.
        val noSlidingSyncModeIsSupported = !hasProxySlidingSync && !hasNativeSlidingSync
        noSlidingSyncModeIsSupported && isUsingNativeSlidingSync
    }

    /**
     * Shared by the startup effect and the permission event; each call hands the same client to
     * the push service.
     */
    private suspend fun ensurePusherIsRegistered() {
        pushService.registerPusherIfConfigured(matrixClient)
    }

    /**
     * The graphs' factory for the ten-dependency bindings below. It takes no class id: the static
     * types of the arguments pick the constructor, and the constructor picks what invoke builds.
     * Each binding takes the ten values in the order they are passed.
     */
    class MetroFactory private constructor(
        private val classId: Int,
        private vararg val dependencies: Provider<*>,
    ) : Factory<Any> {
        /** Builds RustMatrixClientFactory (id 0). */
        constructor(
            cacheDirectory: AppBindingContainer.ProvidesCacheDirectoryMetroFactory,
            appCoroutineScope: Provider<*>,
            dispatchers: Provider<*>,
            sessionStore: Provider<*>,
            userAgentProvider: Provider<*>,
            sdkPart: VideoCompressor.MetroFactory,
            clock: DefaultSystemClock.MetroFactory,
            analyticsService: Provider<*>,
            featureFlagService: Provider<*>,
            workManagerScheduler: Provider<*>,
        ) : this(
            0, cacheDirectory, appCoroutineScope, dispatchers, sessionStore, userAgentProvider, sdkPart, clock,
            analyticsService, featureFlagService, workManagerScheduler,
        )

        /** Builds DefaultNotificationDrawerManager (id 1). */
        constructor(
            notificationDisplayer: IgnoredUsersTest.MetroFactory,
            notificationRenderer: RootPresenter.MetroFactory,
            appNavigationStateService: Provider<*>,
            appCoroutineScope: Provider<*>,
            matrixClientProvider: Provider<*>,
            imageLoaderHolder: Provider<*>,
            activeNotificationsProvider: DraftImageCommitter.MetroFactory,
            lockScreenService: Provider<*>,
            sessionObserver: Provider<*>,
            dispatchers: Provider<*>,
        ) : this(
            1, notificationDisplayer, notificationRenderer, appNavigationStateService, appCoroutineScope, matrixClientProvider,
            imageLoaderHolder, activeNotificationsProvider, lockScreenService, sessionObserver, dispatchers,
        )

        /** Builds DefaultActiveCallManager (id 2). */
        constructor(
            context: InstanceFactory<*>,
            appCoroutineScope: Provider<*>,
            onMissedCallNotificationHandler: CommandParser.MetroFactory,
            ringingCallNotificationCreator: DefaultAcceptInvite.MetroFactory,
            notificationManagerCompat: VideoCompressor.MetroFactory,
            matrixClientProvider: Provider<*>,
            currentCallService: Provider<*>,
            appForegroundStateService: DefaultIntentProvider.MetroFactory,
            imageLoaderHolder: Provider<*>,
            clock: DefaultSystemClock.MetroFactory,
        ) : this(
            2, context, appCoroutineScope, onMissedCallNotificationHandler, ringingCallNotificationCreator, notificationManagerCompat,
            matrixClientProvider, currentCallService, appForegroundStateService, imageLoaderHolder, clock,
        )

        /** Builds DefaultNotificationCreator (id 3). */
        constructor(
            context: InstanceFactory<*>,
            notificationChannels: Provider<*>,
            stringProvider: DefaultTestPush.MetroFactory,
            buildMeta: Provider<*>,
            firstPart: DefaultAcceptInvite.MetroFactory,
            secondPart: DefaultAcceptInvite.MetroFactory,
            thirdPart: DefaultAcceptInvite.MetroFactory,
            bitmapLoader: IgnoredUsersTest.MetroFactory,
            fourthPart: DefaultAcceptInvite.MetroFactory,
            fifthPart: DefaultAcceptInvite.MetroFactory,
        ) : this(
            3, context, notificationChannels, stringProvider, buildMeta, firstPart, secondPart, thirdPart, bitmapLoader,
            fourthPart, fifthPart,
        )

        /** Builds DefaultNotificationResultProcessor (id 4). */
        constructor(
            pushHistoryService: MatrixSessionCache.MetroFactory,
            mutableBatteryOptimizationStore: DraftImageCommitter.MetroFactory,
            fallbackNotificationFactory: DraftImageCommitter.MetroFactory,
            userPushStoreFactory: Provider<*>,
            notificationPart: DefaultAcceptInvite.MetroFactory,
            onNotifiableEventReceived: Provider<*>,
            elementCallEntryPoint: SendQueues.MetroFactory,
            notificationChannels: Provider<*>,
            appCoroutineScope: Provider<*>,
            dispatchers: Provider<*>,
        ) : this(
            4, pushHistoryService, mutableBatteryOptimizationStore, fallbackNotificationFactory, userPushStoreFactory,
            notificationPart, onNotifiableEventReceived, elementCallEntryPoint, notificationChannels, appCoroutineScope, dispatchers,
        )

        /** Builds LoggedInPresenter (id 5). */
        constructor(
            matrixClient: InstanceFactory<*>,
            syncService: VideoCompressor.MetroFactory,
            pushService: Provider<*>,
            sessionVerificationService: VideoCompressor.MetroFactory,
            analyticsService: Provider<*>,
            encryptionService: VideoCompressor.MetroFactory,
            buildMeta: Provider<*>,
            networkMonitor: Provider<*>,
            localNetworkPermissionAdvisor: IntentResolver.MetroFactory,
            permissionsPresenterFactory: InstanceFactory<*>,
        ) : this(
            5, matrixClient, syncService, pushService, sessionVerificationService, analyticsService, encryptionService,
            buildMeta, networkMonitor, localNetworkPermissionAdvisor, permissionsPresenterFactory,
        )

        /**
         * Every call asks all ten providers again and builds a new object, so this factory itself
         * caches nothing.
         */
        override fun invoke(): Any {
            // The dependencies are asked in the order they were passed.
            val values = dependencies.map { it() }
            // classId comes only from the private constructor, and each public constructor passes
            // its own id from 0 to 5. The else branch therefore covers id 5.
            return when (classId) {
                // The ten values go to the built class in the same order as the constructor
                // parameters they came from.
                0 -> RustMatrixClientFactory(
                    values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8], values[9],
                )
                1 -> DefaultNotificationDrawerManager(
                    values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8], values[9],
                )
                2 -> DefaultActiveCallManager(
                    values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8], values[9],
                )
                3 -> DefaultNotificationCreator(
                    values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8], values[9],
                )
                // Like ids 0 to 3, this branch passes the values untyped, while the presenter
                // branch below casts each one. A provider in the wrong slot there fails with
                // ClassCastException when invoke runs.
                4 -> DefaultNotificationResultProcessor(
                    values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8], values[9],
                )
                else -> LoggedInPresenter(
                    values[0] as MatrixClient,
                    values[1] as SyncService,
                    values[2] as PushService,
                    values[3] as SessionVerificationService,
                    values[4] as AnalyticsService,
                    values[5] as EncryptionService,
                    values[6] as BuildMeta,
                    values[7] as NetworkMonitor,
                    values[8] as DefaultLocalNetworkPermissionAdvisor,
                    values[9] as PermissionsPresenter.Factory,
                )
            }
        }
    }
}
