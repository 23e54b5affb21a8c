package io.element.android.features.messages.impl.voicemessages.composer

/** Presents the voice message composer. */
class DefaultVoiceMessageComposerPresenter {
    interface Factory {
        /** The assisted factory that the graph builds from the class's own factory. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
