package io.element.android.x.merged

import android.content.Intent
import io.element.android.appnav.intent.LoginIntentResolver
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.oauth.impl.OAuthAction

/**
 * App class merged under AndroidSVG's `SVG` name: the intent resolver of the root flow, with the
 * resolver of sign-in intents, the permalink parser and the app's resources.
 */
class SVG(
    private val loginIntentResolver: LoginIntentResolver,
    private val permalinkParser: DefaultPermalinkParser,
    private val resources: Any?,
) {
    /** The sign-in action that [intent] carries, or null for any other intent. */
    fun resolve(intent: Intent): OAuthAction? =
        intent.takeIf { it.action == Intent.ACTION_VIEW }?.dataString?.let(loginIntentResolver::parse)
}
