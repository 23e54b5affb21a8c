package io.element.android.libraries.push.impl.troubleshoot

/** Tells the notification troubleshooting test that its test notification was tapped. */
class NotificationClickHandler
