package io.element.android.features.messages.impl.voicemessages.timeline

/** Presents a voice message of the timeline. */
class VoiceMessagePresenter {
    interface Factory {
        /** The assisted factory that the graph builds from the class's own factory. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
