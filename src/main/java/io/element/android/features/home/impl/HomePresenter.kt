package io.element.android.features.home.impl

import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore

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
) {
    typealias MetroFactory = HomePresenterMetroFactory
}
