package io.element.android.x.merged

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder

/** Holds the app classes merged under coil's `ImageLoader.Builder` name. */
class ImageLoader {
    class Builder {
        constructor(
            clientProvider: MatrixClientProvider,
            appPreferencesStore: DefaultAppPreferencesStore,
            roomFlowNodeFactory: RoomFlowNode.MetroFactory?,
            activeRoomsHolder: DefaultActiveRoomsHolder,
        )

        constructor(context: Context, client: RustMatrixClient, dispatchers: CoroutineDispatchers, fileSizeFormatter: AndroidFileSizeFormatter)

        /** The timeline's message content factory: the file size formatter, the file extension extractor, the HTML converter, the permalink parser and the text pillification helper; nothing reads them back. */
        constructor(fileSizeFormatter: Any, fileExtensionExtractor: Any, htmlConverter: Any, permalinkParser: Any, textPillificationHelper: Any)

        /** The timeline-items factory's own factory (the creator's delegate): the event-item factory creator, the dispatchers, a factory from the date formatter and the item grouper; nothing reads them back. */
        constructor(eventItemFactoryCreator: InstanceFactory<*>, dispatchers: Provider<*>, dateItemFactory: DefaultTestPush.MetroFactory, timelineItemGrouper: Provider<*>)

        /** The change-roles presenter's own factory (its assisted factory's delegate): the room, a factory from the base room and the dispatchers, analytics and the session scope; nothing reads them back. */
        constructor(room: InstanceFactory<*>, baseRoomFactory: SendQueues.MetroFactory, analyticsService: Provider<*>, sessionCoroutineScope: Provider<*>)

        /** The attachments-preview node's four factories, which its node factory reads back by these names. */
        constructor(application: Provider<*>, defaults: DefaultIndicatorService.MetroFactory, componentRegistry: Provider<*>, extras: Provider<*>) {
            this.application = application
            this.defaults = defaults
            this.componentRegistry = componentRegistry
            this.extras = extras
        }

        @JvmField var application: Provider<*>? = null

        @JvmField var defaults: DefaultIndicatorService.MetroFactory? = null

        @JvmField var componentRegistry: Provider<*>? = null

        @JvmField var extras: Provider<*>? = null
    }
}
