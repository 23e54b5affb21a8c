/*
 * Warns when the account ignores other users, and also builds several unrelated bindings. run
 * reads the ignored-user list from the account data and passes only when that list is empty,
 * reporting its size as the detail. The nested MetroFactory holds two providers and a class id.
 * invoke uses the id to pick which class it constructs and casts the providers' values to the
 * types that class needs.
 */
package io.element.android.libraries.push.impl.troubleshoot

import android.content.Context
import android.content.SharedPreferences
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.notifications.DefaultNotificationBitmapLoader
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDisplayer
import io.element.android.libraries.pushproviders.symevik.DefaultRegisterSymeVikUseCase
import io.element.android.libraries.pushproviders.symevik.SharedPreferencesSymeVikStore
import io.element.android.libraries.pushproviders.symevik.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.voiceplayer.impl.DefaultVoiceMessageMediaRepo
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTestResult
import io.element.android.libraries.ui.strings.R
import io.element.android.x.merged.FormBody
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/** The notification troubleshooting test that warns when the user ignores other users (whose messages notify nothing). */
class IgnoredUsersTest(
    private val matrixClient: Any?,
    private val stringProvider: Any?,
) : NotificationTroubleshootTest {
    override suspend fun run(): NotificationTroubleshootTestResult {
        // The client is cast to RustMatrixClient, so any other type throws here. A failed
        // account-data read becomes null, and a missing or non-object "ignored_users" entry gives
        // an empty set through orEmpty. The keys of that entry are the ignored users: an object
        // with two entries gives a set of size 2, a detail of "2" and a failed check. Malformed
        // JSON, or a top level that is not an object, throws out of run.
        val ignored = (matrixClient as RustMatrixClient).getAccountData("m.ignored_user_list").getOrNull()
            ?.let { Json.parseToJsonElement(it).jsonObject["ignored_users"]?.jsonObject?.keys }.orEmpty()
        return NotificationTroubleshootTestResult(
            title = R.string.troubleshoot_notifications_test_blocked_users_title,
            description = if (ignored.isEmpty()) R.string.troubleshoot_notifications_test_blocked_users_success else R.string.troubleshoot_notifications_test_blocked_users_failure,
            detail = ignored.size.toString(),
            passed = ignored.isEmpty(),
        )
    }

    /**
     * The graphs' factory for the bindings below, picked by classId. Ids 1 to 7 take the
     * application context first.
     */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        /** The voice message player factory (no class id of its own: -1), from the media player and the voice media repo factory. */
        constructor(mediaPlayer: Provider<*>, voiceMessageMediaRepoFactory: Provider<*>) : this(mediaPlayer, voiceMessageMediaRepoFactory, -1)

        /**
         * Only the class id picks the branch. Each call invokes both providers, first before
         * second.
         */
        override fun invoke(): Any = when (classId) {
            // Class id 0 builds this test and passes both values uncast.
            0 -> IgnoredUsersTest(first(), second())
            // For ids 1 to 7 the first value must be a Context, or the cast throws
            // ClassCastException when the binding is built.
            1 -> DefaultPermissionStateProvider(first() as Context, second())
            2 -> DefaultSessionPreferencesStoreFactory(first() as Context, second())
            3 -> DefaultNotificationBitmapLoader(first() as Context, second())
            4 -> DefaultNotificationDisplayer(first() as Context, second())
            5 -> DefaultRegisterSymeVikUseCase(first() as Context, second() as EndpointRegistrationHandler)
            6 -> SharedPreferencesSymeVikStore(first() as Context, second() as SharedPreferences)
            7 -> DefaultUserPushStoreFactory(first() as Context, second() as DefaultPreferencesDataStoreFactory)
            -1 -> FormBody.Builder(first() as DefaultMediaPlayer, second() as DefaultVoiceMessageMediaRepo.Factory)
            else -> throw IllegalArgumentException("No binding for classId $classId")
        }
    }
}
