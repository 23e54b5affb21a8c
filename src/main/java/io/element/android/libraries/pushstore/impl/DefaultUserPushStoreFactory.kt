/*
 * Opens a separate push store for each user from the preferences data-store factory.
 */
package io.element.android.libraries.pushstore.impl

import android.content.Context
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

/** Makes the push store of each user. */
class DefaultUserPushStoreFactory(
    private val context: Context,
    private val preferenceDataStoreFactory: DefaultPreferencesDataStoreFactory,
) {
    fun getOrCreate(userId: SessionId) = UserPushStore(preferenceDataStoreFactory.create("push_store_${userId.value}"))
}
