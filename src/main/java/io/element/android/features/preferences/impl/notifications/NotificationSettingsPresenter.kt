/*
 * An empty class that the notification settings node takes as its presenter.
 */
package io.element.android.features.preferences.impl.notifications

class NotificationSettingsPresenter
