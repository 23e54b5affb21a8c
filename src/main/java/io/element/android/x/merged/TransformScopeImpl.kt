package io.element.android.x.merged

import dev.zacsweers.metro.Provider

/**
 * App class merged under Compose's `TransformScopeImpl` name: what a space presenter factory builds
 * for the join-room flow, and, built from the eight providers, the voice message composer
 * presenter's own factory.
 */
class TransformScopeImpl() {
    var sessionCoroutineScope: Provider<*>? = null
    var voiceRecorder: Provider<*>? = null
    var analyticsService: Provider<*>? = null
    var audioFocus: Provider<*>? = null
    var mediaSenderFactory: Provider<*>? = null
    var voiceMessagePlayer: Provider<*>? = null
    var messageComposerContext: Provider<*>? = null
    var permissionsPresenterFactory: Provider<*>? = null

    constructor(
        sessionCoroutineScope: Provider<*>,
        voiceRecorder: Provider<*>,
        analyticsService: Provider<*>,
        audioFocus: Provider<*>,
        mediaSenderFactory: Provider<*>,
        voiceMessagePlayer: Provider<*>,
        messageComposerContext: Provider<*>,
        permissionsPresenterFactory: Provider<*>,
    ) : this() {
        this.sessionCoroutineScope = sessionCoroutineScope
        this.voiceRecorder = voiceRecorder
        this.analyticsService = analyticsService
        this.audioFocus = audioFocus
        this.mediaSenderFactory = mediaSenderFactory
        this.voiceMessagePlayer = voiceMessagePlayer
        this.messageComposerContext = messageComposerContext
        this.permissionsPresenterFactory = permissionsPresenterFactory
    }
}
