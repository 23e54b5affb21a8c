package io.element.android.features.preferences.impl.about

/** What the About screen lists: the legal pages. */
data class AboutState(val elementLegals: List<ElementLegal>)
