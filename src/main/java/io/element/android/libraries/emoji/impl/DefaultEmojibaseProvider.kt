package io.element.android.libraries.emoji.impl

import android.content.Context

/** Loads the emoji data set from the app's assets. */
class DefaultEmojibaseProvider(
    private val context: Context,
    private val dispatchers: Any?,
    private val appCoroutineScope: Any?,
)
