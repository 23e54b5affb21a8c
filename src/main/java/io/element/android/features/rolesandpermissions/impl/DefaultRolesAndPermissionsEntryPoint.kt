package io.element.android.features.rolesandpermissions.impl

import dev.zacsweers.metro.internal.Factory

/** Entry point of a room's roles and permissions. */
class DefaultRolesAndPermissionsEntryPoint {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultRolesAndPermissionsEntryPoint()
    }
}
