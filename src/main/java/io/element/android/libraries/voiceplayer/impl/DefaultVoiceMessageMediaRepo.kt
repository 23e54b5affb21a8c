package io.element.android.libraries.voiceplayer.impl

/** Fetches the media of voice messages. */
class DefaultVoiceMessageMediaRepo {
    interface Factory {
        /** The assisted factory that the graph builds from the class's own factory. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
