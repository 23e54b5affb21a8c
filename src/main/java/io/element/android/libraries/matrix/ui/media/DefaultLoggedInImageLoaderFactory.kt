package io.element.android.libraries.matrix.ui.media

import android.content.Context
import okhttp3.OkHttpClient

/** Creates the image loaders that [DefaultImageLoaderHolder] keeps, one per session. */
class DefaultLoggedInImageLoaderFactory(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
)
