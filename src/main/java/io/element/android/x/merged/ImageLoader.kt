package io.element.android.x.merged

import android.content.Context
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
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
    }
}
