package io.element.android.features.messages.impl.attachments.video

/** Extracts the metadata of a video. */
class DefaultVideoMetadataExtractor {
    interface Factory {
        /** The assisted factory that the graph builds from the class's own factory. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
