package io.element.android.features.createroom.impl

/** Entry point of the create-room flow. */
class DefaultCreateRoomEntryPoint
