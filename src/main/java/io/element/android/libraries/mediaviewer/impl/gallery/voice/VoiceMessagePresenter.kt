package io.element.android.libraries.mediaviewer.impl.gallery.voice

/** Presents a voice message of the media gallery. */
class VoiceMessagePresenter {
    interface Factory {
        /** The assisted factory that the graph builds from the class's own factory. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
