package io.element.android.libraries.push.impl.troubleshoot

class NotificationTest {
    class MetroFactory
}
