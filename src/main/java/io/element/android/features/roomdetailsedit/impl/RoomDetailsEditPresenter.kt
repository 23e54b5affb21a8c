/*
 * Defines the room details edit presenter, which keeps six untyped dependencies, and a factory
 * that turns six providers into one of three objects chosen by an integer id. Each invoke reads
 * every provider once, in order, and passes the results by position, so the providers' order must
 * match the chosen constructor's parameter order. An id other than 0, 1 or -1 makes invoke throw
 * an IllegalStateException.
 */
package io.element.android.features.roomdetailsedit.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.libraries.push.impl.notifications.channels.DefaultNotificationChannels

/** The room details edit screen's presenter (class id 0 of its factory). */
class RoomDetailsEditPresenter(
    private val room: Any?,
    private val mediaPicker: Any?,
    private val mediaPreProcessor: Any?,
    private val temporaryUriDeleter: Any?,
    private val permissionsPresenterFactory: Any?,
    private val mediaOptimizationConfigProvider: Any?,
) {
    /**
     * Shared factory for several bindings built from six dependencies; classId selects which. The
     * app graph also calls it without a classId, for the notification channels.
     */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>,
        private val fourth: Provider<*>,
        private val fifth: Provider<*>,
        private val sixth: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        /**
         * Without an id the factory falls back to -1: MetroFactory(a, b, c, d, e, f).invoke()
         * builds DefaultNotificationChannels(a(), b(), c(), d(), e(), f()).
         */
        constructor(
            first: Provider<*>,
            second: Provider<*>,
            third: Provider<*>,
            fourth: Provider<*>,
            fifth: Provider<*>,
            sixth: Provider<*>,
        ) : this(first, second, third, fourth, fifth, sixth, NOTIFICATION_CHANNELS)

        /**
         * Nothing is cached, so each call builds a new object from fresh provider reads.
         */
        override fun invoke(): Any = when (classId) {
            0 -> RoomDetailsEditPresenter(first(), second(), third(), fourth(), fifth(), sixth())
            NOTIFICATION_CHANNELS -> DefaultNotificationChannels(first(), second(), third(), fourth(), fifth(), sixth())
            1 -> DefaultBiometricAuthenticatorManager(first(), second(), third(), fourth(), fifth(), sixth())
            else -> error("No binding for class id $classId")
        }

        private companion object {
            /**
             * At -1 it stays apart from ids 0 and 1, which only the primary constructor can set.
             */
            const val NOTIFICATION_CHANNELS = -1
        }
    }
}
