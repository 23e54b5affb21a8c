package io.element.android.x.merged

import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser

/**
 * App class merged under AndroidSVG's `SVG` name: the intent resolver of the root flow, with the
 * resolver of sign-in intents, the permalink parser and the app's resources.
 */
class SVG(
    private val loginIntentResolver: Any?,
    private val permalinkParser: DefaultPermalinkParser,
    private val resources: Any?,
)
