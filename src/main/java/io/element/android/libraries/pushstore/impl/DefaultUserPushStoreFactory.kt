package io.element.android.libraries.pushstore.impl

import android.content.Context

/** Makes the push store of each user. */
class DefaultUserPushStoreFactory(
    private val context: Context,
    private val preferenceDataStoreFactory: Any?,
)
