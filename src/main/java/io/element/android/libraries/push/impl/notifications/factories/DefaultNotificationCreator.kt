package io.element.android.libraries.push.impl.notifications.factories

class DefaultNotificationCreator
