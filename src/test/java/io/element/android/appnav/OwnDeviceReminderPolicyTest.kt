/*
 * Drives OwnDeviceReminderPolicy through a sequence of device-trust snapshots and clock readings,
 * checking when it answers Show, Keep or Clear and how long it asks the caller to wait before the
 * next check. Both tests share the fixture lists and a one-hour interval. The order of calls
 * matters because the policy remembers when it last answered Show.
 */
package io.element.android.appnav

import io.element.android.appnav.OwnDeviceReminderDecision.Clear
import io.element.android.appnav.OwnDeviceReminderDecision.Keep
import io.element.android.appnav.OwnDeviceReminderDecision.Show
import io.element.android.libraries.matrix.api.verification.OwnDeviceTrust
import org.junit.Assert.assertEquals
import org.junit.Test

class OwnDeviceReminderPolicyTest {
    /**
     * The current device is unverified while another one is verified.
     */
    private val unverified = listOf(OwnDeviceTrust(isCurrent = true, isVerified = false), OwnDeviceTrust(isCurrent = false, isVerified = true))
    private val verified = listOf(OwnDeviceTrust(isCurrent = true, isVerified = true))
    /**
     * One hour in milliseconds: 60 × 60 × 1000.
     */
    private val hour = 3_600_000L

    @Test
    fun `the reminder is shown once an interval, kept while trust is unknown and cleared when all are verified`() {
        val policy = OwnDeviceReminderPolicy()
        assertEquals(Keep, policy.onSnapshot(emptyList(), 0))
        // No entry is the current device, so the answer stays Keep, as it does for the empty list
        // above.
        assertEquals(Keep, policy.onSnapshot(listOf(OwnDeviceTrust(isCurrent = false, isVerified = false)), 0))
        assertEquals(Show, policy.onSnapshot(unverified, 0))
        assertEquals(Keep, policy.onSnapshot(unverified, hour / 2))
        assertEquals(Show, policy.onSnapshot(unverified, hour))
        assertEquals(Show, policy.onSnapshot(unverified, hour - 5)) // the clock went backwards
        assertEquals(Clear, policy.onSnapshot(verified, hour))
        // Only 6 ms after the last Show, yet it shows again, so Clear dropped the last show time;
        // reset below does the same.
        assertEquals(Show, policy.onSnapshot(unverified, hour + 1))
        policy.reset()
        assertEquals(Show, policy.onSnapshot(unverified, hour + 2))
    }

    @Test
    fun `the next check waits out the interval, never less than a second`() {
        val policy = OwnDeviceReminderPolicy()
        assertEquals(hour, policy.nextCheckDelayMs(0))
        policy.onSnapshot(unverified, 0)
        // Shown at 0, so at 600 000 ms the rest of the hour remains: 3 600 000 − 600 000.
        assertEquals(hour - 600_000, policy.nextCheckDelayMs(600_000))
        // Only 500 ms remain, which is raised to the one-second floor; a time before the last show
        // also gets the floor.
        assertEquals(1_000, policy.nextCheckDelayMs(hour - 500))
        assertEquals(1_000, policy.nextCheckDelayMs(-1))
    }
}
