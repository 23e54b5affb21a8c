/*
 * Possible outcomes of OwnDeviceReminderPolicy.onSnapshot: show, clear, or keep the reminder.
 */
package io.element.android.appnav

enum class OwnDeviceReminderDecision {
    Show,
    Clear,
    Keep,
}
