package io.element.android.features.space.impl.leave

class LeaveSpacePresenter(
    private val classId: Int,
    private val room: io.element.android.libraries.matrix.api.room.BaseRoom,
)
