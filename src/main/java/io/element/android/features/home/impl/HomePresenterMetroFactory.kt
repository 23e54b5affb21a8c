/*
 * Builds one of six objects on demand from nine stored providers, with an integer id choosing
 * which object. A secondary constructor fixes the id and sends its nine arguments into the nine
 * slots by name. The private primary constructor and init then store them unchanged. When invoke
 * is called, the branch for that id calls each slot's invoke, casts the result to the type the
 * target constructor expects, and passes it on. The slot names fit only the HomePresenter branch,
 * and the other branches reuse the same slots for unrelated dependencies. So a constructor's
 * mapping and its branch must always be changed together.
 */
package io.element.android.features.home.impl

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.home.impl.roomlist.RoomListPresenter
import io.element.android.features.home.impl.search.RoomListSearchDataSource
import io.element.android.features.home.impl.search.RoomListSearchPresenter
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.messages.impl.timeline.factories.event.TimelineItemContentFactory
import io.element.android.features.messages.impl.timeline.factories.event.TimelineItemContentUTDFactory
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatter
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.imagepacks.DraftImageCommitter
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.search.RustMessageSearchService
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.notifications.DefaultCallNotificationEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationBitmapLoader
import io.element.android.libraries.push.impl.notifications.DefaultNotificationMediaRepo
import io.element.android.libraries.push.impl.notifications.FallbackNotificationFactory
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import io.element.android.libraries.push.impl.push.DefaultMutableBatteryOptimizationStore
import io.element.android.libraries.push.impl.store.DefaultPushDataStore
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.pushstore.impl.clientsecret.DataStorePushClientSecretStore
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.merged.ConnectionPool
import io.element.android.x.merged.CreateKCallableVisitor
import io.element.android.x.merged.ImageLoader
import io.element.android.x.merged.Printer
import io.element.android.x.merged.RouteDatabase
import io.element.android.x.merged.zzaa
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import kotlinx.coroutines.CoroutineScope

// Shared factory; classId selects which object is built from the stored providers.
public class HomePresenterMetroFactory private constructor(
    classId: Int,
    client: Factory<*>,
    syncService: Provider<*>,
    snackbarDispatcher: Provider<*>,
    indicatorService: Provider<*>,
    roomListPresenter: Provider<*>,
    homeSpacesPresenter: Provider<*>,
    logoutPresenter: Provider<*>,
    rageshakeFeatureAvailability: Provider<*>,
    sessionStore: Provider<*>
) :
    Factory<Any> {
    /**
     * Chooses what invoke builds: 0 HomePresenter, 1 RoomListSearchPresenter, 2
     * TimelineItemContentFactory, 3 DefaultPushService, 4 DefaultNotifiableEventResolver, any
     * other value DefaultNotificationConversationService. Only the secondary constructors set it,
     * each passing a fixed id from 0 to 5.
     */
    public val classId: Int

    /**
     * This slot is typed as Factory rather than Provider, so every constructor must pass a Factory
     * here: InstanceFactory, DefaultTestPush.MetroFactory or RootNavStateFlowFactory.MetroFactory.
     * Each branch reads it as a different type: the Matrix client in ids 0 and 1, an
     * ImageLoader.Builder in 2, a ConnectionPool in 3, a media repo factory in 4 and a Context in
     * the else branch.
     */
    public val client: Factory<*>

    /**
     * It holds whatever the chosen constructor sent to this name, which is not always a sync
     * service. For id 2 it yields a UserId, for id 3 a DefaultUserPushStoreFactory, and for id 5 a
     * DefaultIntentProvider.
     */
    public val syncService: Provider<*>

    public val snackbarDispatcher: Provider<*>

    public val indicatorService: Provider<*>

    public val roomListPresenter: Provider<*>

    public val homeSpacesPresenter: Provider<*>

    public val logoutPresenter: Provider<*>

    public val rageshakeFeatureAvailability: Provider<*>

    /**
     * Only id 3 needs a Set here, which is why that constructor takes a SetFactory for this slot.
     * For the other ids it yields, in order from 0: a DatabaseSessionStore, a
     * DefaultPermalinkParser, a RouteDatabase, a DefaultFeatureFlagService and a
     * DefaultSessionObserver.
     */
    public val sessionStore: Provider<*>

    /**
     * Builds HomePresenter (id 0). Its parameters are already in slot order and in HomePresenter's
     * argument order, so each slot feeds the argument of the same name. The six constructors are
     * told apart only by their parameter types. This one shares its first three types with the id
     * 1 constructor and differs from the fourth parameter on.
     */
    constructor(
        client: InstanceFactory<*>,
        syncService: VideoCompressor.MetroFactory,
        snackbarDispatcher: Provider<*>,
        indicatorService: DefaultIndicatorService.MetroFactory,
        roomListPresenter: RoomListPresenter.MetroFactory,
        homeSpacesPresenter: SendQueues.MetroFactory,
        logoutPresenter: SendQueues.MetroFactory,
        rageshakeFeatureAvailability: DefaultMigrationStore.MetroFactory,
        sessionStore: Provider<*>
    ) : this(
        0,
        client,
        syncService,
        snackbarDispatcher,
        indicatorService,
        roomListPresenter,
        homeSpacesPresenter,
        logoutPresenter,
        rageshakeFeatureAvailability,
        sessionStore
    ) {
    }

    /**
     * Builds DefaultPushService (id 3). The parameters are listed in DefaultPushService's argument
     * order, and their names send them to slots. For example, the third parameter, a SetFactory,
     * lands in sessionStore, which branch 3 reads third and casts to Set. client and
     * roomListPresenter both become ConnectionPool arguments, the first and the fourth.
     */
    constructor(
        client: DefaultTestPush.MetroFactory,
        syncService: Provider<*>,
        sessionStore: SetFactory<*>,
        roomListPresenter: DraftImageCommitter.MetroFactory,
        snackbarDispatcher: Provider<*>,
        indicatorService: DefaultOAuthRedirectUrlProvider.MetroFactory,
        logoutPresenter: LoginModePresenter.MetroFactory,
        rageshakeFeatureAvailability: DraftImageCommitter.MetroFactory, homeSpacesPresenter: LoginModePresenter.MetroFactory
    ) : this(
        3,
        client,
        syncService,
        snackbarDispatcher,
        indicatorService,
        roomListPresenter,
        homeSpacesPresenter,
        logoutPresenter,
        rageshakeFeatureAvailability,
        sessionStore
    ) {
    }

    /**
     * Builds DefaultNotificationConversationService (id 5, handled by the else branch). The
     * parameter order matches that service's arguments. The eighth parameter, stored in
     * roomListPresenter, must produce a CoroutineScope, and the ninth, stored in
     * homeSpacesPresenter, must produce CoroutineDispatchers.
     */
    constructor(
        client: InstanceFactory<*>,
        syncService: DefaultIntentProvider.MetroFactory,
        snackbarDispatcher: IgnoredUsersTest.MetroFactory,
        indicatorService: Provider<*>,
        logoutPresenter: Provider<*>,
        rageshakeFeatureAvailability: Provider<*>,
        sessionStore: Provider<*>,
        roomListPresenter: Provider<*>,
        homeSpacesPresenter: Provider<*>
    ) : this(
        5,
        client,
        syncService,
        snackbarDispatcher,
        indicatorService,
        roomListPresenter,
        homeSpacesPresenter,
        logoutPresenter,
        rageshakeFeatureAvailability,
        sessionStore
    ) {
    }

    /**
     * Builds DefaultNotifiableEventResolver (id 4). The third parameter goes to client and must
     * produce a DefaultNotificationMediaRepo.Factory.Impl. The fourth goes to roomListPresenter
     * and must produce a Context. A provider of the wrong kind is accepted here and is caught only
     * when branch 4 casts its result.
     */
    constructor(
        syncService: DefaultTestPush.MetroFactory,
        snackbarDispatcher: Provider<*>,
        client: InstanceFactory<*>,
        roomListPresenter: InstanceFactory<*>,
        indicatorService: DefaultPermalinkParser.MetroFactory,
        logoutPresenter: CommandParser.MetroFactory,
        rageshakeFeatureAvailability: DraftImageCommitter.MetroFactory,
        sessionStore: Provider<*>,
        homeSpacesPresenter: Provider<*>
    ) : this(
        4,
        client,
        syncService,
        snackbarDispatcher,
        indicatorService,
        roomListPresenter,
        homeSpacesPresenter,
        logoutPresenter,
        rageshakeFeatureAvailability,
        sessionStore
    ) {
    }

    /**
     * Builds TimelineItemContentFactory (id 2). Only nine of its thirteen arguments come from
     * these parameters; the four TimelineItemContentUTDFactory arguments are fetched from fixed
     * MetroFactory instances inside branch 2. The parameters follow the order of the nine slot-fed
     * arguments: client, logoutPresenter, rageshakeFeatureAvailability, sessionStore,
     * roomListPresenter, homeSpacesPresenter, syncService, snackbarDispatcher and
     * indicatorService.
     */
    constructor(
        client: RootNavStateFlowFactory.MetroFactory,
        logoutPresenter: DefaultLogoutUseCase.MetroFactory,
        rageshakeFeatureAvailability: DefaultMigrationStore.MetroFactory,
        sessionStore: DefaultMigrationStore.MetroFactory,
        roomListPresenter: DefaultMigrationStore.MetroFactory,
        homeSpacesPresenter: DefaultMigrationStore.MetroFactory,
        syncService: VideoCompressor.MetroFactory,
        snackbarDispatcher: RootPresenter.MetroFactory,
        indicatorService: DefaultTestPush.MetroFactory
    ) : this(
        2,
        client,
        syncService,
        snackbarDispatcher,
        indicatorService,
        roomListPresenter,
        homeSpacesPresenter,
        logoutPresenter,
        rageshakeFeatureAvailability,
        sessionStore
    ) {
    }

    /**
     * Builds RoomListSearchPresenter (id 1). client is declared last but still stored in the client
     * slot. Because every slot is typed loosely, swapping two parameters here still compiles and
     * only fails as a ClassCastException when invoke runs.
     */
    constructor(
        syncService: InstanceFactory<*>,
        roomListPresenter: VideoCompressor.MetroFactory,
        snackbarDispatcher: Provider<*>,
        indicatorService: NotificationTest.MetroFactory,
        logoutPresenter: RootPresenter.MetroFactory,
        rageshakeFeatureAvailability: SendQueues.MetroFactory,
        sessionStore: DefaultPermalinkParser.MetroFactory,
        homeSpacesPresenter: Provider<*>,
        client: InstanceFactory<*>
    ) : this(
        1,
        client,
        syncService,
        snackbarDispatcher,
        indicatorService,
        roomListPresenter,
        homeSpacesPresenter,
        logoutPresenter,
        rageshakeFeatureAvailability,
        sessionStore
    ) {
    }

    /**
     * This runs once per instance, after whichever secondary constructor delegated to the private
     * primary one. It stores the providers without invoking them, so no dependency is built until
     * invoke runs.
     */
    init {
        this.classId = classId
        this.client = client
        this.syncService = syncService
        this.snackbarDispatcher = snackbarDispatcher
        this.indicatorService = indicatorService
        this.roomListPresenter = roomListPresenter
        this.homeSpacesPresenter = homeSpacesPresenter
        this.logoutPresenter = logoutPresenter
        this.rageshakeFeatureAvailability = rageshakeFeatureAvailability
        this.sessionStore = sessionStore
    }

    /**
     * Each call builds a new target by invoking the slot providers in the branch's argument order.
     * Whether repeated calls share dependency objects depends on each provider. If one provider
     * throws, the providers after it in that branch are not called.
     */
    override fun invoke(): Any {
        when (this.classId) {
            0 -> {
                val matrixClient = this.client.invoke() as RustMatrixClient
                val rustSyncService = this.syncService.invoke() as RustSyncService
                val dispatcher = this.snackbarDispatcher.invoke() as SnackbarDispatcher
                val indicator = this.indicatorService.invoke() as DefaultIndicatorService
                val roomList = this.roomListPresenter.invoke() as Presenter<*>
                val homeSpaces = this.homeSpacesPresenter.invoke() as Presenter<*>
                val logout = this.logoutPresenter.invoke() as Presenter<*>
                val rageshakeAvailability = this.rageshakeFeatureAvailability.invoke() as DefaultRageshakeFeatureAvailability
                val store = this.sessionStore.invoke() as DatabaseSessionStore
                // Arguments are passed by position, so the locals above must stay in the order of
                // HomePresenter's constructor parameters.
                return HomePresenter(
                    matrixClient,
                    rustSyncService,
                    dispatcher,
                    indicator,
                    roomList,
                    homeSpaces,
                    logout,
                    rageshakeAvailability,
                    store
                )
            }

            // Slots are read in RoomListSearchPresenter's argument order, which is why syncService
            // comes first and client last. For example, the id 1 constructor's ninth parameter
            // lands in client and becomes the ninth argument here.
            1 -> {
                val searchDataSourceFactory = this.syncService.invoke() as RoomListSearchDataSource.Factory.Impl
                val messageSearchService = this.roomListPresenter.invoke() as RustMessageSearchService
                val featureFlagService = this.snackbarDispatcher.invoke() as DefaultFeatureFlagService
                val latestEventFormatter = this.indicatorService.invoke() as DefaultRoomLatestEventFormatter
                val dateFormatter = this.logoutPresenter.invoke() as DefaultDateFormatter
                val fileSizeFormatter = this.rageshakeFeatureAvailability.invoke() as AndroidFileSizeFormatter
                val permalinkParser = this.sessionStore.invoke() as DefaultPermalinkParser
                val dispatchers = this.homeSpacesPresenter.invoke() as CoroutineDispatchers
                val matrixClient = this.client.invoke() as RustMatrixClient
                return RoomListSearchPresenter(
                    searchDataSourceFactory,
                    messageSearchService,
                    featureFlagService,
                    latestEventFormatter,
                    dateFormatter,
                    fileSizeFormatter,
                    permalinkParser,
                    dispatchers,
                    matrixClient
                )
            }

            // Thirteen arguments are built in their constructor order. Slot values are interleaved
            // with four TimelineItemContentUTDFactory instances taken from MetroFactory
            // singletons, at positions 2, 5, 9 and 10.
            2 -> {
                val builder = this.client.invoke() as ImageLoader.Builder
                // The four singleton fields are used in a fixed sequence: INSTANCE$3, INSTANCE,
                // INSTANCE$1, INSTANCE$2. Swapping two of them changes which object fills which
                // argument, and the compiler will not flag it because all four cast to the same
                // type.
                val firstUtdFactory = TimelineItemContentUTDFactory.MetroFactory.`INSTANCE$3`.invoke() as TimelineItemContentUTDFactory
                // This branch has two matched pairs. logoutPresenter and roomListPresenter both
                // must yield zzaa, and rageshakeFeatureAvailability and homeSpacesPresenter both
                // must yield CreateKCallableVisitor. logoutPresenter and
                // rageshakeFeatureAvailability fill the earlier positions.
                val firstTask = this.logoutPresenter.invoke() as zzaa
                val firstVisitor = this.rageshakeFeatureAvailability.invoke() as CreateKCallableVisitor
                val secondUtdFactory = TimelineItemContentUTDFactory.MetroFactory.INSTANCE.invoke() as TimelineItemContentUTDFactory
                val routeDatabase = this.sessionStore.invoke() as RouteDatabase
                val secondTask = this.roomListPresenter.invoke() as zzaa
                val secondVisitor = this.homeSpacesPresenter.invoke() as CreateKCallableVisitor
                val thirdUtdFactory = TimelineItemContentUTDFactory.MetroFactory.`INSTANCE$1`.invoke() as TimelineItemContentUTDFactory
                val fourthUtdFactory = TimelineItemContentUTDFactory.MetroFactory.`INSTANCE$2`.invoke() as TimelineItemContentUTDFactory
                // Unlike every other slot read, this one is unwrapped. The constructor receives
                // only the value property of the UserId from syncService, not the UserId itself.
                val userId = (this.syncService.invoke() as UserId).value
                val dateFormatter = this.snackbarDispatcher.invoke() as DefaultDateFormatter
                val stringProvider = this.indicatorService.invoke() as AndroidStringProvider
                return TimelineItemContentFactory(
                    builder,
                    firstUtdFactory,
                    firstTask,
                    firstVisitor,
                    secondUtdFactory,
                    routeDatabase,
                    secondTask,
                    secondVisitor,
                    thirdUtdFactory,
                    fourthUtdFactory,
                    userId,
                    dateFormatter,
                    stringProvider
                )
            }

            // client and roomListPresenter both supply ConnectionPool arguments, placed first and
            // fourth. The Set from sessionStore goes third, between them.
            3 -> {
                val firstPool = this.client.invoke() as ConnectionPool
                val userPushStoreFactory = this.syncService.invoke() as DefaultUserPushStoreFactory
                // The cast to Set<*> checks only that the value is a Set, not the types of its
                // elements.
                val set = this.sessionStore.invoke() as Set<*>
                val secondPool = this.roomListPresenter.invoke() as ConnectionPool
                val sessionObserver = this.snackbarDispatcher.invoke() as DefaultSessionObserver
                val clientSecretStore = this.indicatorService.invoke() as DataStorePushClientSecretStore
                val pushDataStore = this.logoutPresenter.invoke() as DefaultPushDataStore
                val batteryOptimizationStore = this.rageshakeFeatureAvailability.invoke() as DefaultMutableBatteryOptimizationStore
                val printer = this.homeSpacesPresenter.invoke() as Printer
                return DefaultPushService(
                    firstPool,
                    userPushStoreFactory,
                    set,
                    secondPool,
                    sessionObserver,
                    clientSecretStore,
                    pushDataStore,
                    batteryOptimizationStore,
                    printer
                )
            }

            // Reads syncService, snackbarDispatcher and then client, because that is
            // DefaultNotifiableEventResolver's argument order and the id 4 constructor's parameter
            // order.
            4 -> {
                val stringProvider = this.syncService.invoke() as AndroidStringProvider
                val matrixClientProvider = this.snackbarDispatcher.invoke() as MatrixClientProvider
                val mediaRepoFactory = this.client.invoke() as DefaultNotificationMediaRepo.Factory.Impl
                val context = this.roomListPresenter.invoke() as Context
                val permalinkParser = this.indicatorService.invoke() as DefaultPermalinkParser
                val callEventResolver = this.logoutPresenter.invoke() as DefaultCallNotificationEventResolver
                val fallbackNotificationFactory = this.rageshakeFeatureAvailability.invoke() as FallbackNotificationFactory
                val featureFlagService = this.sessionStore.invoke() as DefaultFeatureFlagService
                // Here homeSpacesPresenter yields the same DatabaseSessionStore type that
                // sessionStore yields in branch 0.
                val store = this.homeSpacesPresenter.invoke() as DatabaseSessionStore
                return DefaultNotifiableEventResolver(
                    stringProvider,
                    matrixClientProvider,
                    mediaRepoFactory,
                    context,
                    permalinkParser,
                    callEventResolver,
                    fallbackNotificationFactory,
                    featureFlagService,
                    store
                )
            }

            else -> {
                // Here the Context comes from client, while branch 4 takes its Context from
                // roomListPresenter. The same kind of dependency sits in different slots depending
                // on the id.
                val context = this.client.invoke() as Context
                val intentProvider = this.syncService.invoke() as DefaultIntentProvider
                val bitmapLoader = this.snackbarDispatcher.invoke() as DefaultNotificationBitmapLoader
                val matrixClientProvider = this.indicatorService.invoke() as MatrixClientProvider
                val imageLoaderHolder = this.logoutPresenter.invoke() as DefaultImageLoaderHolder
                val lockScreenService = this.rageshakeFeatureAvailability.invoke() as DefaultLockScreenService
                val sessionObserver = this.sessionStore.invoke() as DefaultSessionObserver
                // Passed as the service's eighth argument. Because the slot is an untyped
                // Provider<*>, this cast is the only thing tying it to CoroutineScope.
                val scope = this.roomListPresenter.invoke() as CoroutineScope
                val dispatchers = this.homeSpacesPresenter.invoke() as CoroutineDispatchers
                // The nine locals are passed in the same order as the id 5 constructor's
                // parameters, so reordering either one means reordering the other.
                return DefaultNotificationConversationService(
                    context,
                    intentProvider,
                    bitmapLoader,
                    matrixClientProvider,
                    imageLoaderHolder,
                    lockScreenService,
                    sessionObserver,
                    scope,
                    dispatchers
                )
            }
        }
    }
}
