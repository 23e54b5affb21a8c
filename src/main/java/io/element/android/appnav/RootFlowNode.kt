/*
 * Drives the app's top-level navigation and holds a set of helpers for building shapes and media
 * pages. RootFlowNode starts on the splash target, then collects a flow of clients and swaps its
 * back stack to the logged-in or not-logged-in flow, and resolve turns each target into a child
 * node. Intents that resolve to a sign-in action are passed to the OAuth flow. The nested
 * MetroFactory keeps twelve untyped fields that its methods cast on read: build treats them as the
 * corners, corner sizes and edges of a Material shape, while the media methods treat several of
 * them as the pager-key holder, per-URL state maps, the page flow, a loader, a file cache and a
 * media factory. Each field must therefore hold the type a method casts it to before that method
 * is called, or the cast throws.
 */
package io.element.android.appnav

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.bumble.appyx.core.modality.BuildContext
import android.content.Intent
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.operation.replace
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.api.core.SessionId
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.bumble.appyx.core.plugin.Plugin
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.intent.IntentResolver.MetroFactory as IntentResolverMetroFactory
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.announcement.impl.DefaultAnnouncementService
import io.element.android.features.login.impl.accesscontrol.DefaultAccountProviderAccessControl
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.noop.watchers.NoopAnalyticsColdStartWatcher
import io.element.android.x.merged.NioMover
import io.element.android.x.merged.Path
import kotlinx.coroutines.CoroutineScope
import io.element.android.appnav.loggedin.SendQueues.MetroFactory as SendQueuesMetroFactory
import io.element.android.appnav.root.RootNavStateFlowFactory.MetroFactory as RootNavStateFlowFactoryMetroFactory
import io.element.android.appnav.root.RootPresenter.MetroFactory as RootPresenterMetroFactory
import io.element.android.appnav.session.MatrixSessionCache.MetroFactory as MatrixSessionCacheMetroFactory
import io.element.android.features.home.impl.HomePresenterMetroFactory
import io.element.android.features.invite.impl.DefaultAcceptInvite.MetroFactory as DefaultAcceptInviteMetroFactory
import io.element.android.features.login.impl.login.LoginModePresenter.MetroFactory as LoginModePresenterMetroFactory
import io.element.android.features.logout.impl.DefaultLogoutUseCase.MetroFactory as DefaultLogoutUseCaseMetroFactory
import io.element.android.features.space.impl.root.SpacePresenter.MetroFactory as SpacePresenterMetroFactory
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.architecture.AsyncData.Failure
import io.element.android.libraries.architecture.AsyncData.Loading
import io.element.android.libraries.architecture.AsyncData.Success
import io.element.android.libraries.architecture.AsyncData.Uninitialized
import io.element.android.libraries.audio.impl.DefaultAudioFocus.MetroFactory as DefaultAudioFocusMetroFactory
import io.element.android.libraries.imagepacks.DraftImageCommitter.MetroFactory as DraftImageCommitterMetroFactory
import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.matrix.impl.media.RustMediaFile
import io.element.android.libraries.matrix.impl.media.RustMediaLoader
import io.element.android.libraries.matrix.ui.media.contentvalidation.EventContentValidationCache
import io.element.android.libraries.matrix.ui.media.contentvalidation.NoopContentValidationState
import io.element.android.libraries.mediaupload.impl.VideoCompressor.MetroFactory as VideoCompressorMetroFactory
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.mediaviewer.impl.local.AndroidLocalMediaFactory
import io.element.android.libraries.mediaviewer.impl.model.MediaItem
import io.element.android.libraries.mediaviewer.impl.model.MediaItem.DateSeparator
import io.element.android.libraries.mediaviewer.impl.model.MediaItem.Event
import io.element.android.libraries.mediaviewer.impl.model.MediaItem.LoadingIndicator
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPageData
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPageData.Loading as PageLoading
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPageData.MediaViewerData
import io.element.android.libraries.mediaviewer.impl.viewer.PagerKeysHandler.Data
import io.element.android.libraries.network.RetrofitFactory.MetroFactory as RetrofitFactoryMetroFactory
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuite.MetroFactory as TroubleshootTestSuiteMetroFactory
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.StateFlow
import io.element.android.x.merged.ConnectionPool
import timber.log.Timber
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * Passing savedStateMap to the BackStack lets Appyx restore the stack from saved state, so
 * SplashScreen is only the first element when there is nothing to restore.
 */
class RootFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val sessionStore: DatabaseSessionStore,
    private val accountProviderAccessControl: DefaultAccountProviderAccessControl,
    private val navStateFlowFactory: RootNavStateFlowFactory,
    private val matrixSessionCache: MatrixSessionCache,
    private val presenter: RootPresenter,
    private val bugReportEntryPoint: DefaultBugReportEntryPoint,
    private val mover: NioMover,
    private val pathCompanion: Path.Companion,
    private val intentResolver: IntentResolver,
    private val oAuthActionFlow: DefaultOAuthActionFlow,
    private val featureFlagService: DefaultFeatureFlagService,
    private val announcementService: DefaultAnnouncementService,
    private val analyticsService: AnalyticsService,
    private val analyticsColdStartWatcher: NoopAnalyticsColdStartWatcher,
    @Suppress("UNUSED_PARAMETER") appCoroutineScope: CoroutineScope,
) : BaseFlowNode<RootFlowNode.NavTarget>(
    backstack = BackStack(NavTarget.SplashScreen, savedStateMap = buildContext.savedStateMap),
    buildContext = buildContext,
    plugins = plugins,
) {
    /**
     * Holds the three destinations the root back stack can show. Each one maps to exactly one
     * branch in resolve.
     */
    sealed interface NavTarget {
        data object SplashScreen : NavTarget

        data object NotLoggedInFlow : NavTarget

        /**
         * Holds the session id as a plain String, so two emissions for the same session give equal
         * targets; resolve wraps the id back into a SessionId.
         */
        data class LoggedInFlow(val sessionId: String) : NavTarget
    }

    init {
        // The startup screen shows until the session store has been read and its session restored.
        lifecycleScope.launch {
            // Each emission replaces the active back stack element. A null client gives
            // NotLoggedInFlow and a non-null one gives LoggedInFlow with its id, so a client with
            // id "a" followed by null moves from LoggedInFlow("a") to NotLoggedInFlow. Collection
            // runs in lifecycleScope, so it stops when the node's lifecycle is destroyed.
            navStateFlowFactory.create().collect { client ->
                backstack.replace(client?.let { NavTarget.LoggedInFlow(it.sessionId.value) } ?: NavTarget.NotLoggedInFlow)
            }
        }
    }

    /** Hands a sign-in redirect that reaches the app on to the sign-in flow. */
    fun handleIntent(intent: Intent) {
        // Only a non-null result from the resolver is posted; an intent that the resolver does not
        // recognise is dropped.
        intentResolver.resolve(intent)?.let(oAuthActionFlow::post)
    }

    /**
     * Appyx calls this for each target on the back stack to build the child node it shows.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.SplashScreen -> startupLoadingNode(buildContext)
        NavTarget.NotLoggedInFlow -> createNode<NotLoggedInFlowNode>(buildContext)
        is NavTarget.LoggedInFlow -> {
            // The session must already be in matrixSessionCache when this target is resolved;
            // otherwise checkNotNull throws IllegalStateException.
            val client = checkNotNull(matrixSessionCache.getOrNull(SessionId(navTarget.sessionId)))
            // The cached client reaches the logged-in node only through its Inputs plugin.
            createNode<LoggedInAppScopeFlowNode>(buildContext, listOf(LoggedInAppScopeFlowNode.Inputs(client)))
        }
    }

    /**
     * The suppression covers the generic casts below, such as those to LinkedHashMap, StateFlow
     * and ConcurrentHashMap, which cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    class MetroFactory {
        /**
         * The fields are typed Any? so each constructor can store whatever it receives; every
         * method casts the fields it reads to the type it needs.
         */
        @JvmField var sessionStore: Any? = null
        @JvmField var accountProviderAccessControl: Any? = null
        @JvmField var matrixSessionCache: Any? = null
        @JvmField var oAuthActionFlow: Any? = null
        @JvmField var featureFlagService: Any? = null
        @JvmField var announcementService: Any? = null
        @JvmField var analyticsService: Any? = null
        @JvmField var analyticsColdStartWatcher: Any? = null
        @JvmField var appCoroutineScope: Any? = null
        @JvmField var navStateFlowFactory: Any? = null
        @JvmField var presenter: Any? = null
        @JvmField var intentResolver: Any? = null

        // Default shape: rounded corners, zero corner sizes and default edges.
        constructor() {
            sessionStore = RoundedCornerTreatment()
            accountProviderAccessControl = RoundedCornerTreatment()
            matrixSessionCache = RoundedCornerTreatment()
            oAuthActionFlow = RoundedCornerTreatment()
            featureFlagService = AbsoluteCornerSize(0f)
            announcementService = AbsoluteCornerSize(0f)
            analyticsService = AbsoluteCornerSize(0f)
            analyticsColdStartWatcher = AbsoluteCornerSize(0f)
            appCoroutineScope = EdgeTreatment()
            navStateFlowFactory = EdgeTreatment()
            presenter = EdgeTreatment()
            intentResolver = EdgeTreatment()
        }

        /**
         * Stores each argument in the field of the same name. The overloads differ in parameter
         * types, so Kotlin picks one by the argument types, and the parameter order does not
         * follow the field order.
         */
        constructor(
            navStateFlowFactory: InstanceFactory<*>,
            sessionStore: Provider<*>,
            presenter: HomePresenterMetroFactory,
            accountProviderAccessControl: DefaultAcceptInviteMetroFactory,
            matrixSessionCache: Provider<*>,
            oAuthActionFlow: Provider<*>,
            featureFlagService: Provider<*>,
            announcementService: Provider<*>,
            analyticsService: Provider<*>,
            analyticsColdStartWatcher: Provider<*>,
            appCoroutineScope: Provider<*>,
            intentResolver: VideoCompressorMetroFactory,
        ) {
            this.navStateFlowFactory = navStateFlowFactory
            this.sessionStore = sessionStore
            this.presenter = presenter
            this.accountProviderAccessControl = accountProviderAccessControl
            this.matrixSessionCache = matrixSessionCache
            this.oAuthActionFlow = oAuthActionFlow
            this.featureFlagService = featureFlagService
            this.announcementService = announcementService
            this.analyticsService = analyticsService
            this.analyticsColdStartWatcher = analyticsColdStartWatcher
            this.appCoroutineScope = appCoroutineScope
            this.intentResolver = intentResolver
        }

        /**
         * Here too each argument goes to the same-named field whatever its position. Only the
         * types of sessionStore, navStateFlowFactory, presenter and oAuthActionFlow set this
         * overload apart from the others.
         */
        constructor(
            sessionStore: InstanceFactory<*>,
            navStateFlowFactory: InstanceFactory<*>,
            accountProviderAccessControl: Provider<*>,
            matrixSessionCache: Provider<*>,
            oAuthActionFlow: DefaultAudioFocusMetroFactory,
            featureFlagService: Provider<*>,
            presenter: InstanceFactory<*>,
            announcementService: Provider<*>,
            analyticsService: Provider<*>,
            analyticsColdStartWatcher: Provider<*>,
            appCoroutineScope: Provider<*>,
            intentResolver: Provider<*>,
        ) {
            this.sessionStore = sessionStore
            this.navStateFlowFactory = navStateFlowFactory
            this.accountProviderAccessControl = accountProviderAccessControl
            this.matrixSessionCache = matrixSessionCache
            this.oAuthActionFlow = oAuthActionFlow
            this.featureFlagService = featureFlagService
            this.presenter = presenter
            this.announcementService = announcementService
            this.analyticsService = analyticsService
            this.analyticsColdStartWatcher = analyticsColdStartWatcher
            this.appCoroutineScope = appCoroutineScope
            this.intentResolver = intentResolver
        }

        /**
         * Every parameter but announcementService has a concrete factory type, which keeps this
         * overload distinct. Each value is still copied into the field of the same name.
         */
        constructor(
            sessionStore: LoginModePresenterMetroFactory,
            accountProviderAccessControl: VideoCompressorMetroFactory,
            analyticsColdStartWatcher: VideoCompressorMetroFactory,
            appCoroutineScope: TroubleshootTestSuiteMetroFactory,
            matrixSessionCache: SpacePresenterMetroFactory,
            oAuthActionFlow: RetrofitFactoryMetroFactory,
            navStateFlowFactory: DefaultAudioFocusMetroFactory,
            presenter: DraftImageCommitterMetroFactory,
            featureFlagService: SendQueuesMetroFactory,
            intentResolver: MatrixSessionCacheMetroFactory,
            announcementService: Provider<*>,
            analyticsService: VideoCompressorMetroFactory,
        ) {
            this.sessionStore = sessionStore
            this.accountProviderAccessControl = accountProviderAccessControl
            this.analyticsColdStartWatcher = analyticsColdStartWatcher
            this.appCoroutineScope = appCoroutineScope
            this.matrixSessionCache = matrixSessionCache
            this.oAuthActionFlow = oAuthActionFlow
            this.navStateFlowFactory = navStateFlowFactory
            this.presenter = presenter
            this.featureFlagService = featureFlagService
            this.intentResolver = intentResolver
            this.announcementService = announcementService
            this.analyticsService = analyticsService
        }

        /**
         * The last overload also copies each argument into the same-named field. With every
         * overload, the caller has to make sure that each field's runtime type matches what the
         * method it will call casts it to.
         */
        constructor(
            sessionStore: Provider<*>,
            accountProviderAccessControl: DefaultLogoutUseCaseMetroFactory,
            navStateFlowFactory: RootNavStateFlowFactoryMetroFactory,
            matrixSessionCache: Provider<*>,
            presenter: RootPresenterMetroFactory,
            intentResolver: IntentResolverMetroFactory,
            oAuthActionFlow: Provider<*>,
            featureFlagService: Provider<*>,
            announcementService: RetrofitFactoryMetroFactory,
            analyticsService: Provider<*>,
            analyticsColdStartWatcher: Provider<*>,
            appCoroutineScope: Provider<*>,
        ) {
            this.sessionStore = sessionStore
            this.accountProviderAccessControl = accountProviderAccessControl
            this.navStateFlowFactory = navStateFlowFactory
            this.matrixSessionCache = matrixSessionCache
            this.presenter = presenter
            this.intentResolver = intentResolver
            this.oAuthActionFlow = oAuthActionFlow
            this.featureFlagService = featureFlagService
            this.announcementService = announcementService
            this.analyticsService = analyticsService
            this.analyticsColdStartWatcher = analyticsColdStartWatcher
            this.appCoroutineScope = appCoroutineScope
        }

        // Leaves every field unset.
        @Suppress("UNUSED_PARAMETER")
        constructor(unused: Int)

        /**
         * Maps the fields onto a Material ShapeAppearanceModel. The first four fields are corner
         * treatments and the next four are corner sizes, each set clockwise from the top left; the
         * last four are edges in top, right, bottom, left order. With the no-argument constructor
         * every corner is rounded with a zero size, so each corner draws as a sharp point.
         */
        fun build(): ShapeAppearanceModel {
            val model = ShapeAppearanceModel.builder()
            model.setTopLeftCorner(sessionStore as CornerTreatment)
            model.setTopRightCorner(accountProviderAccessControl as CornerTreatment)
            model.setBottomRightCorner(matrixSessionCache as CornerTreatment)
            model.setBottomLeftCorner(oAuthActionFlow as CornerTreatment)
            model.setTopLeftCornerSize(featureFlagService as CornerSize)
            model.setTopRightCornerSize(announcementService as CornerSize)
            model.setBottomRightCornerSize(analyticsService as CornerSize)
            model.setBottomLeftCornerSize(analyticsColdStartWatcher as CornerSize)
            model.setTopEdge(appCoroutineScope as EdgeTreatment)
            model.setRightEdge(navStateFlowFactory as EdgeTreatment)
            model.setBottomEdge(presenter as EdgeTreatment)
            model.setLeftEdge(intentResolver as EdgeTreatment)
            return model.build()
        }

        /**
         * Builds the pages of the media viewer from the given media items, date separators excluded.
         */
        fun buildMediaViewerPageList(list: List<MediaItem>): ImmutableList<MediaViewerPageData> {
            // featureFlagService has to be a ConnectionPool whose delegate holds the previous
            // PagerKeysHandler Data. This method reads that Data and overwrites it, so each call
            // builds on the keys from the one before.
            val pagerKeysHandler = featureFlagService as ConnectionPool
            // Removing separators before any index is taken means keys count only events and
            // loading indicators; the DateSeparator branch below therefore never runs.
            val mediaItems = list.filter { it !is DateSeparator }
            val previousData = pagerKeysHandler.delegate as Data
            // keyOffset keeps each surviving item's key unchanged when items are added or removed
            // in front of it. For example, previous [A, B, C] with offset 0 and new [Y, Z, A, B,
            // C] gives previousIndex 0 and newIndex 2, so the offset is 0 + 0 - 2 = -2 and A keeps
            // key 2 + (-2) = 0. With an empty previous list the offset starts at zero.
            pagerKeysHandler.delegate = if (previousData.mediaItems.isNotEmpty()) {
                // Find the first previous event that is still present, to keep the pager keys stable
                val previousIndex = previousData.mediaItems.indexOfFirst { item ->
                    item is Event && mediaItems.filterIsInstance<Event>().any { event ->
                        item.eventId == event.eventId && item.mediaSource.safeUrl == event.mediaSource.safeUrl
                    }
                }
                // When no earlier event survives there is nothing to line up with, so the keys
                // restart from zero.
                if (previousIndex == -1) {
                    Data(mediaItems, 0L)
                } else {
                    // The as? cast matches any item that indexOfFirst found, because only Events
                    // can match. The null checks below handle an event whose id is null, which the
                    // earlier equality test lets through when both ids are null.
                    val previousEvent = previousData.mediaItems[previousIndex] as? Event
                    val eventId = previousEvent?.eventId
                    val safeUrl = previousEvent?.mediaSource?.safeUrl
                    // If the anchor event has a null id, the offset falls back to zero instead of
                    // searching for a null id.
                    if (eventId != null && safeUrl != null) {
                        val newIndex = mediaItems.indexOfFirst { item ->
                            item is Event && item.eventId == eventId && item.mediaSource.safeUrl == safeUrl
                        }
                        if (newIndex == -1) {
                            Data(mediaItems, 0L)
                        } else {
                            // For example, previous offset 5 with the anchor at old index 3 and
                            // new index 1 gives 5 + 3 - 1 = 7, so the anchor's key stays 1 + 7 =
                            // 8, the same as its old key of 3 + 5.
                            Data(mediaItems, previousData.keyOffset + previousIndex - newIndex)
                        }
                    } else {
                        Data(mediaItems, 0L)
                    }
                }
            } else {
                Data(mediaItems, 0L)
            }
            // Reads back the Data just stored, so the keys below use the new offset.
            val pagerData = pagerKeysHandler.delegate as Data
            // navStateFlowFactory holds the per-URL download state map that loadMedia also uses. A
            // page and its download therefore share one MutableState.
            val mediaStates = navStateFlowFactory as LinkedHashMap<String, MutableState<AsyncData<LocalMedia>>>
            // presenter holds content validation states keyed by safe URL. Entries persist across
            // calls, just like the download states.
            val validationStates = presenter as LinkedHashMap<String, Any>
            // Each page's key is its index in the filtered list plus keyOffset, the value worked
            // out above.
            return buildList<MediaViewerPageData> {
                for (item in mediaItems) {
                    when (item) {
                        is DateSeparator -> Unit
                        is Event -> {
                            val safeUrl = item.mediaSource.safeUrl
                            // getOrPut returns the state that is already stored, so rebuilding the
                            // list keeps a download that is in progress or done instead of
                            // resetting it to Uninitialized.
                            val downloadedMedia = mediaStates.getOrPut(safeUrl) { mutableStateOf(Uninitialized) }
                            // A state is fetched from the EventContentValidationCache in
                            // analyticsService at most once per URL. When the event has no id or
                            // the cache returns null, NoopContentValidationState(1) is stored
                            // instead, and whatever is stored must cast to
                            // NoopContentValidationState.
                            val contentValidationState = validationStates.getOrPut(safeUrl) {
                                item.eventId?.let { (analyticsService as EventContentValidationCache).get(it) }
                                    ?: NoopContentValidationState(1)
                            } as NoopContentValidationState
                            add(
                                MediaViewerData(
                                    item.eventId,
                                    item.mediaInfo,
                                    item.mediaSource,
                                    item.thumbnailSource,
                                    downloadedMedia,
                                    contentValidationState,
                                    pagerData.mediaItems.indexOf(item) + pagerData.keyOffset,
                                )
                            )
                        }
                        is LoadingIndicator -> add(
                            PageLoading(
                                item.direction,
                                item.timestamp,
                                pagerData.mediaItems.indexOf(item) + pagerData.keyOffset,
                            )
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }.toImmutableList()
        }

        /**
         * Returns the index of the page showing the given event (and media source, if any), or null.
         */
        fun findEventIndex(eventId: EventId?, mediaSource: MediaSource?): Int? {
            // A page can only be found by event id, so without one there is no search.
            if (eventId == null) return null
            // intentResolver holds the current page list as a StateFlow, and value takes one
            // snapshot of it for the search.
            val pages = (intentResolver as StateFlow<List<MediaViewerPageData>>).value
            // Only MediaViewerData pages can match, so loading pages are skipped. A null
            // mediaSource matches on the event id alone, which picks the first page for that event
            // when it has several sources.
            val index = pages.indexOfFirst { page ->
                val viewerData = page as? MediaViewerData
                viewerData != null &&
                    viewerData.eventId == eventId &&
                    (mediaSource == null || viewerData.mediaSource == mediaSource)
            }
            // indexOfFirst gives -1 when nothing matches, which is mapped to null.
            return index.takeIf { it >= 0 }
        }

        /**
         * Downloads the media of the given page, unless it is already loading or loaded.
         */
        suspend fun loadMedia(data: MediaViewerData) {
            // This is the same URL-keyed map that buildMediaViewerPageList fills, so the state
            // written here is the one its pages already hold.
            val mediaStates = navStateFlowFactory as LinkedHashMap<String, MutableState<AsyncData<LocalMedia>>>
            val currentState = mediaStates[data.mediaSource.safeUrl]?.value
            // Only Loading and Success stop the call. An absent, Uninitialized or Failure state
            // starts a download, so calling again after a failure retries it.
            if (currentState is Loading || currentState is Success) {
                return
            }
            Timber.d("loadMedia for ${data.eventId?.value}")
            // getOrPut creates the state if no page list has registered this URL yet, so a
            // download can still start before the list is built.
            val state = mediaStates.getOrPut(data.mediaSource.safeUrl) { mutableStateOf(Uninitialized) }
            // Loading is set before the download suspends, so a second call made while it runs
            // returns early at the check above.
            state.value = Loading(null)
            // matrixSessionCache must be a RustMediaLoader. It downloads the source with the
            // page's MIME type and file name, and the result is a Result that is unpacked below.
            val downloadResult = (matrixSessionCache as RustMediaLoader).downloadMediaFile(
                data.mediaSource,
                data.mediaInfo.mimeType,
                data.mediaInfo.filename,
                true,
            )
            // A downloaded file is stored by media source in the analyticsColdStartWatcher map
            // before conversion, so the entry is kept even if building the local media fails.
            downloadResult.onSuccess { file ->
                (analyticsColdStartWatcher as ConcurrentHashMap<MediaSource, RustMediaFile>)[data.mediaSource] = file as RustMediaFile
            }
            // Turns the download result into a Result of LocalMedia. oAuthActionFlow must be an
            // AndroidLocalMediaFactory, and an exception it throws becomes a failure, except
            // CancellationException, which is rethrown so that cancelling the coroutine still
            // stops it.
            val localMediaResult = downloadResult.fold(
                onSuccess = { file ->
                    try {
                        Result.success(
                            (oAuthActionFlow as AndroidLocalMediaFactory).createFromMediaFile(file as RustMediaFile, data.mediaInfo)
                        )
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                },
                onFailure = { Result.failure(it) },
            )
            // Writes the final state into the shared MutableState: Success with the media, or
            // Failure with the error and no previous data. Anything observing that page's state
            // then sees the change.
            localMediaResult
                .onSuccess { media -> state.value = Success(media) }
                .onFailure { error -> state.value = Failure(error, null) }
        }
    }
}
