/*
 * Holds a joined room, an encryption service, a clipboard helper and a connection pool as private
 * constructor values; the pool alone may be null.
 */
package io.element.android.features.roomdetails.impl.di

class `RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`(
    private val room: io.element.android.libraries.matrix.api.room.JoinedRoom,
    private val encryptionService: io.element.android.libraries.matrix.impl.encryption.RustEncryptionService,
    private val clipboardHelper: io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper,
    private val connectionPool: io.element.android.x.merged.ConnectionPool?,
)
