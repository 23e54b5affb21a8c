package io.element.android.libraries.pushproviders.symevik

import android.content.Context

/** Finds the SymeVik push distributors installed on the device. */
class DefaultSymeVikDistributor(
    private val context: Context,
)
