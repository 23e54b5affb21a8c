package io.element.android.features.preferences.impl.userstatus

/** The user status part of the preferences root screen: the client and the emoji picker's presenter factory. */
class UserStatusPresenter(
    private val matrixClient: Any?,
    private val emojiPickerPresenterFactory: Any?,
)
