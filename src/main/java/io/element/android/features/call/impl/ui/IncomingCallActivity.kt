/*
 * The ringing-call activity gets its dependencies by field injection: onCreate looks up
 * IncomingCallActivityBindings from the app graph and calls inject with itself, setting seven
 * lateinit fields that include the call entry point, the active call manager, the preferences and
 * the app coroutine scope.
 */
package io.element.android.features.call.impl.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.libraries.architecture.bindings
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import kotlinx.coroutines.CoroutineScope

/** What the app graph gives an [IncomingCallActivity]. */
interface IncomingCallActivityBindings {
    fun inject(activity: IncomingCallActivity)
}

/** The screen of a ringing incoming call. */
class IncomingCallActivity : ComponentActivity() {
    /**
     * These stay unset until onCreate's inject call; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var elementCallEntryPoint: DefaultElementCallEntryPoint
    lateinit var activeCallManager: DefaultActiveCallManager
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    lateinit var enterpriseService: DefaultEnterpriseService
    lateinit var buildMeta: BuildMeta
    lateinit var appCoroutineScope: CoroutineScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This comes after super.onCreate, so code in onCreate that needs these fields must follow
        // this line.
        bindings(this, IncomingCallActivityBindings::class.java).inject(this)
    }
}
