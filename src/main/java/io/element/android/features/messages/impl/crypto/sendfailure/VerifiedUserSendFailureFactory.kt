/*
 * Holds a room and adds no behaviour in the code here.
 */
package io.element.android.features.messages.impl.crypto.sendfailure

class VerifiedUserSendFailureFactory(
    private val room: io.element.android.libraries.matrix.api.room.BaseRoom,
)
