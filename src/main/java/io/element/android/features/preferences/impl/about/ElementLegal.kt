package io.element.android.features.preferences.impl.about

import androidx.annotation.StringRes

/** A legal page that the About screen links to: its title and its [url]. */
abstract class ElementLegal(@StringRes val titleRes: Int, val url: String)
