package io.element.android.features.messages.impl.attachments.video

import dev.zacsweers.metro.internal.Factory

/** Selects the compression preset of a video to send. */
class VideoCompressionPresetSelector {
    /** The graphs' factory: builds the selects the compression preset of a video to send. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = VideoCompressionPresetSelector()
    }
}
