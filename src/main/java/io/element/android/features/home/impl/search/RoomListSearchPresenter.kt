/*
 * Holds the room list search's dependencies: a data source factory, message search, feature flags,
 * formatters for latest events, dates and file sizes, a permalink parser, dispatchers and the
 * client.
 */
package io.element.android.features.home.impl.search

/**
 * Most parameters are concrete implementation classes rather than interfaces, so the presenter can
 * only be built where those classes exist.
 */
class RoomListSearchPresenter(
    private val searchDataSourceFactory: io.element.android.features.home.impl.search.RoomListSearchDataSource.Factory.Impl,
    private val messageSearchService: io.element.android.libraries.matrix.impl.search.RustMessageSearchService,
    private val featureFlagService: io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService,
    private val latestEventFormatter: io.element.android.libraries.eventformatter.impl.DefaultRoomLatestEventFormatter,
    private val dateFormatter: io.element.android.libraries.dateformatter.impl.DefaultDateFormatter,
    private val fileSizeFormatter: io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter,
    private val permalinkParser: io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser,
    private val dispatchers: io.element.android.libraries.core.coroutine.CoroutineDispatchers,
    private val client: io.element.android.libraries.matrix.impl.RustMatrixClient,
)
