package io.element.android.features.space.impl.addroom

/** Presenter of the add-rooms-to-a-space screen. */
class AddRoomToSpacePresenter
