package io.element.android.libraries.pushproviders.firebase

import android.content.Context

/** Tells whether Google Play services can deliver Firebase pushes. */
class DefaultIsPlayServiceAvailable(
    private val context: Context,
)
