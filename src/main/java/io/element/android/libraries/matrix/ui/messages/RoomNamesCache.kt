package io.element.android.libraries.matrix.ui.messages

import dev.zacsweers.metro.internal.Factory

/** Caches the names of a session's rooms. */
class RoomNamesCache {
    /** [INSTANCE] builds RoomNamesCache, [`INSTANCE$1`] builds RoomMemberProfilesCache. */
    class MetroFactory private constructor(private val classId: Int) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> RoomNamesCache()
            else -> RoomMemberProfilesCache()
        }

        companion object {
            @JvmField
            val INSTANCE = MetroFactory(0)

            @JvmField
            val `INSTANCE$1` = MetroFactory(1)
        }
    }
}
