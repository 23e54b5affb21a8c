/*
 * Sorts room members so that anyone whose ID is in priorityUserIds comes before anyone whose ID is
 * not. When both members are listed, or neither is, the result comes from
 * pollHistoryPresenter.pollHistoryItemFactory, cast to a Comparator of RoomMember.
 */
package io.element.android.features.roomdetails.impl.members

import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.RoomMember
import kotlinx.collections.immutable.ImmutableList

internal class RoomMemberComparator(
    private val priorityUserIds: ImmutableList<UserId>,
    private val pollHistoryPresenter: PollHistoryPresenter,
) : Comparator<RoomMember> {
    override fun compare(o1: RoomMember, o2: RoomMember): Int {
        // Each check wraps userId in UserId and scans the whole priority list, once for each
        // operand.
        val o1IsPriority = UserId(o1.userId) in priorityUserIds
        val o2IsPriority = UserId(o2.userId) in priorityUserIds

        return when {
            o1IsPriority && !o2IsPriority -> -1
            !o1IsPriority && o2IsPriority -> 1
            // Otherwise fall back to the presenter's own member ordering
            else -> @Suppress("UNCHECKED_CAST")
            (pollHistoryPresenter.pollHistoryItemFactory as Comparator<RoomMember>).compare(o1, o2)
        }
    }
}
