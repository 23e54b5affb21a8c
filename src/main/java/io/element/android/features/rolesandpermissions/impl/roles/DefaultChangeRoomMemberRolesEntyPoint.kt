package io.element.android.features.rolesandpermissions.impl.roles

import dev.zacsweers.metro.internal.Factory

/** Entry point that changes room members' roles. */
class DefaultChangeRoomMemberRolesEntyPoint {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultChangeRoomMemberRolesEntyPoint()
    }
}
