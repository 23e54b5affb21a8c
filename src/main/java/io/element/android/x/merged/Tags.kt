package io.element.android.x.merged

import io.element.android.features.joinroom.impl.`JoinRoomViewKt$$ExternalSyntheticLambda36`
import io.element.android.features.knockrequests.api.KnockRequestPermissions
import io.element.android.libraries.matrix.api.room.JoinedRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** App functions merged under OkHttp's `Tags` name. */
object Tags {
    /** The room's knock-request permissions; the room API has no power levels yet, so they stay at [default]. */
    @JvmStatic
    fun permissionsFlow(
        room: JoinedRoom,
        default: KnockRequestPermissions,
        mapper: `JoinRoomViewKt$$ExternalSyntheticLambda36`,
    ): Flow<KnockRequestPermissions> = flowOf(default)
}
