package io.element.android.features.rolesandpermissions.impl

/** Entry point of a room's roles and permissions. */
class DefaultRolesAndPermissionsEntryPoint
