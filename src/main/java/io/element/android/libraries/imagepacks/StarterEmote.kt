package io.element.android.libraries.imagepacks

/** An emote that the app bundles as the asset images.packs/[asset]. */
data class StarterEmote(val shortcode: String, val description: String, val asset: String)
