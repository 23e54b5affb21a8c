package io.element.android.features.rolesandpermissions.impl.roles

/** Entry point that changes room members' roles. */
class DefaultChangeRoomMemberRolesEntyPoint
