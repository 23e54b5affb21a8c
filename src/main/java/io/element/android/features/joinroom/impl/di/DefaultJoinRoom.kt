package io.element.android.features.joinroom.impl.di

/** Joins a room for the user, and tells the analytics. */
class DefaultJoinRoom(
    private val client: Any?,
    private val analyticsService: Any?,
)
