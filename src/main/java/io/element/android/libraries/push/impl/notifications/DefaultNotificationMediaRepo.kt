package io.element.android.libraries.push.impl.notifications

class DefaultNotificationMediaRepo {
    interface Factory {
        class Impl : Factory
    }
}
