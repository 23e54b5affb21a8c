/*
 * Holds a system clock and declares no methods of its own.
 */
package io.element.android.libraries.push.impl.notifications

import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock

class FallbackNotificationFactory(
    private val clock: DefaultSystemClock,
)
