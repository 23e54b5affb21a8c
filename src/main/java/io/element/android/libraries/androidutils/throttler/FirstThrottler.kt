package io.element.android.libraries.androidutils.throttler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A throttler that lets the first call go through, then rejects calls until [minimumInterval] has elapsed.
 */
class FirstThrottler(
    private val minimumInterval: Long,
    private val coroutineScope: CoroutineScope,
) {
    private val canHandle = AtomicBoolean(true)

    fun canHandle(): Boolean {
        // Only the caller that flips the flag from true to false schedules the reset, so
        // concurrent calls start at most one timer.
        return canHandle.getAndSet(false).also { canHandle ->
            if (canHandle) {
                coroutineScope.launch {
                    delay(minimumInterval)
                    this@FirstThrottler.canHandle.set(true)
                }
            }
        }
    }
}
