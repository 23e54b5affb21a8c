/*
 * Checks that a Firebase push token is stored. run reads the token from the Firebase store and
 * passes when there is one, choosing the success or failure text to match.
 */
package io.element.android.libraries.pushproviders.firebase.troubleshoot

import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTestResult
import io.element.android.libraries.ui.strings.R
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** The troubleshooter's check that Firebase gave this device a push token. */
class FirebaseTokenTest(
    private val firebaseStore: SharedPreferencesFirebaseStore,
    private val firebaseTroubleshooter: Any?,
    private val stringProvider: AndroidStringProvider,
) : NotificationTroubleshootTest {
    override suspend fun run(): NotificationTroubleshootTestResult {
        // The store reads shared preferences with a null default, so a device that never saved a
        // token fails the check. The token's value is not checked any further.
        val token = firebaseStore.getFcmToken()
        return NotificationTroubleshootTestResult(
            title = R.string.troubleshoot_notifications_test_firebase_token_title,
            description = if (token != null) R.string.troubleshoot_notifications_test_firebase_token_success else R.string.troubleshoot_notifications_test_firebase_token_failure,
            passed = token != null,
        )
    }
}
