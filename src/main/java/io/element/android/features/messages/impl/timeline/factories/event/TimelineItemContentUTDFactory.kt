/*
 * Supplies four MetroFactory singletons, each building TimelineItemContentUTDFactory with a fixed
 * classId from 0 to 3.
 */
package io.element.android.features.messages.impl.timeline.factories.event

import dev.zacsweers.metro.internal.Factory

/** Content factories without dependencies, merged into one class; [classId] tells them apart. */
class TimelineItemContentUTDFactory(private val classId: Int) {
    /**
     * The private constructor means the four companion instances are the only factories.
     */
    class MetroFactory private constructor(private val classId: Int) : Factory<Any> {
        /**
         * Each call returns a new instance, and none is cached.
         */
        override fun invoke(): Any = TimelineItemContentUTDFactory(classId)

        companion object {
            @JvmField val INSTANCE = MetroFactory(0)

            @JvmField val `INSTANCE$1` = MetroFactory(1)

            @JvmField val `INSTANCE$2` = MetroFactory(2)

            @JvmField val `INSTANCE$3` = MetroFactory(3)
        }
    }
}
