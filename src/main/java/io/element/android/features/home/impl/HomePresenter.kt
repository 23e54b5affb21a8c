/*
 * Builds the home screen's state by joining the stored bottom-bar index with the results of the
 * room list and spaces presenters, and calls both presenters on each composition. Selecting a bar
 * item writes that item's ordinal back into the same index state the current item is read from.
 */
package io.element.android.features.home.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import io.element.android.features.home.impl.roomlist.RoomListState
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore

/**
 * Takes the room list and spaces presenters as Presenter<*>, so their state types are checked only
 * when present uses their results.
 */
class HomePresenter(
    private val client: RustMatrixClient,
    private val syncService: RustSyncService,
    private val snackbarDispatcher: SnackbarDispatcher,
    private val indicatorService: DefaultIndicatorService,
    private val roomListPresenter: Presenter<*>,
    private val homeSpacesPresenter: Presenter<*>,
    private val logoutPresenter: Presenter<*>,
    private val rageshakeFeatureAvailability: DefaultRageshakeFeatureAvailability,
    private val sessionStore: DatabaseSessionStore,
) : Presenter<HomeState> {
    /** The index of the bottom bar's selected item, kept while the home is kept. */
    private val navigationBarItemIndex = mutableIntStateOf(0)

    /**
     * The casts to Presenter<RoomListState> and Presenter<List<RoomSummary>> are unchecked because
     * of erasure, so a mismatch shows up as a ClassCastException where a result is used. Selecting
     * Spaces stores 1 and Chats stores 0.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun present(): HomeState = HomeState(
        currentHomeNavigationBarItem = HomePresenterExternalSyntheticLambda1(0, navigationBarItemIndex).invoke() as HomeNavigationBarItem,
        roomListState = (roomListPresenter as Presenter<RoomListState>).present(),
        spaces = (homeSpacesPresenter as Presenter<List<RoomSummary>>).present(),
        onSelectNavigationBarItem = { navigationBarItemIndex.intValue = it.ordinal },
    )

    /**
     * Lets the graph name the factory as HomePresenter.MetroFactory, while the factory itself is
     * HomePresenterMetroFactory.
     */
    typealias MetroFactory = HomePresenterMetroFactory
}

/** The home: the bottom bar's selected item, the room list with its space filter row, and the joined spaces. */
data class HomeState(
    val currentHomeNavigationBarItem: HomeNavigationBarItem,
    val roomListState: RoomListState,
    val spaces: List<RoomSummary>,
    val onSelectNavigationBarItem: (HomeNavigationBarItem) -> Unit,
)
