package io.element.android.features.startchat.impl

/** Starts a direct chat with a user, for the start-chat and user profile screens. */
class DefaultStartDMAction(
    private val matrixClient: Any?,
    private val analyticsService: Any?,
    private val sessionEnterpriseService: Any?,
)
