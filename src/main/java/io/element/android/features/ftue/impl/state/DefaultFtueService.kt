/*
 * Keeps the seven dependencies of the FTUE state. Its factory builds either this service or the
 * lock screen service from the same seven providers, passed by position, and classId picks which
 * one.
 */
package io.element.android.features.ftue.impl.state

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.lockscreen.impl.DefaultLockScreenService

class DefaultFtueService(
    private val sessionCoroutineScope: Any?,
    private val analyticsService: Any?,
    private val permissionStateProvider: Any?,
    private val lockScreenService: Any?,
    private val sessionVerificationService: Any?,
    private val sessionPreferencesStore: Any?,
    private val recoveryExportController: Any?,
) {
    /** Shared factory for the bindings built from seven dependencies; classId selects which. */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>,
        private val fourth: Provider<*>,
        private val fifth: Provider<*>,
        private val sixth: Provider<*>,
        private val seventh: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        /**
         * Each invoke calls every provider again, so each call returns a new instance; any id
         * other than 0 or 1 throws an IllegalStateException through error.
         */
        override fun invoke(): Any = when (classId) {
            0 -> DefaultFtueService(first(), second(), third(), fourth(), fifth(), sixth(), seventh())
            // The lock screen service takes the same seven slots in order, so the graph has to
            // supply the providers in that constructor's order.
            1 -> DefaultLockScreenService(first(), second(), third(), fourth(), fifth(), sixth(), seventh())
            else -> error("No binding for class id $classId")
        }
    }
}
