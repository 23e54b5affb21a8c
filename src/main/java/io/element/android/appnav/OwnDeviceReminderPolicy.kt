package io.element.android.appnav

import io.element.android.libraries.matrix.api.verification.OwnDeviceTrust

/**
 * Decides when the "confirm this device" reminder should be shown.
 *
 * The state machine, driven once per trust snapshot:
 *  - empty list or this device not listed → [OwnDeviceReminderDecision.Keep]:
 *    the verdict for this device is not ready, so a pending reminder is
 *    neither cleared nor re-shown;
 *  - every device Verified  → [OwnDeviceReminderDecision.Clear], forgetting
 *    when the reminder was last shown;
 *  - otherwise              → [OwnDeviceReminderDecision.Show] if not
 *    shown within [intervalMs], recording `nowMs`, else
 *    [OwnDeviceReminderDecision.Keep] and keep the original `lastShownAtMs`.
 *
 * All timestamps are injected by the caller; this class reads no clock.
 */
class OwnDeviceReminderPolicy(
    private val intervalMs: Long = INTERVAL_MS,
) {
    /**
     * Null means never shown or just cleared, so the next unverified snapshot shows at once.
     */
    private var lastShownAtMs: Long? = null

    fun onSnapshot(
        devices: List<OwnDeviceTrust>,
        nowMs: Long,
    ): OwnDeviceReminderDecision {
        // An empty or current-less list means this device's verdict is not
        // ready yet: keep any pending reminder and don't advance the clock.
        if (devices.isEmpty() || devices.none { it.isCurrent }) {
            return OwnDeviceReminderDecision.Keep
        }
        // All devices verified: the reminder is no longer needed.
        if (devices.all { it.isVerified }) {
            lastShownAtMs = null
            return OwnDeviceReminderDecision.Clear
        }
        val last = lastShownAtMs
        // If nowMs is before last (clock went backwards), this falls through to Show and
        // re-records the time. With a one-hour interval and last=0, now=1_800_000 keeps, and
        // now=3_600_000 shows.
        if (last != null && nowMs >= last && nowMs - last < intervalMs) {
            return OwnDeviceReminderDecision.Keep
        }
        lastShownAtMs = nowMs
        return OwnDeviceReminderDecision.Show
    }

    /** Drop the interval memory regardless of clock. */
    fun reset() {
        lastShownAtMs = null
    }

    /**
     * Milliseconds until the next evaluation could possibly produce
     * [OwnDeviceReminderDecision.Show], given the current time. Never below
     * [MIN_RETRY_DELAY_MS]; if the clock went backwards, the minimum delay is used.
     */
    fun nextCheckDelayMs(nowMs: Long): Long {
        val last = lastShownAtMs ?: return intervalMs
        if (nowMs < last) return MIN_RETRY_DELAY_MS
        // Example: interval 3_600_000, last=0, now=3_599_500 leaves 500, raised to 1_000.
        return (intervalMs - (nowMs - last)).coerceIn(MIN_RETRY_DELAY_MS, intervalMs)
    }
}

/** 1 hour. */
private const val INTERVAL_MS: Long = 60 * 60 * 1000L

/**
 * Floor for the retry delay, so rescheduling never fires in a tight loop.
 */
private const val MIN_RETRY_DELAY_MS: Long = 1_000L
