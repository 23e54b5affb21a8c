/*
 * Declares the lock screen activity and the bindings interface through which the app graph reaches
 * it. In onCreate the activity calls super, looks up PinUnlockActivityBindings for itself with
 * bindings(this, …) and passes itself to inject. Its service fields are lateinit, so they hold
 * nothing until something assigns them, and the inject call is the only step here that can do so.
 */
package io.element.android.features.lockscreen.impl.unlock.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.libraries.architecture.bindings
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore

/** What the app graph gives a [PinUnlockActivity]. */
interface PinUnlockActivityBindings {
    fun inject(activity: PinUnlockActivity)
}

/** The lock screen shown over the app until the PIN code or biometrics unlock it. */
class PinUnlockActivity : ComponentActivity() {
    /**
     * Like every field below, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenterFactory: PinUnlockPresenter.Factory
    lateinit var lockScreenService: DefaultLockScreenService
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    lateinit var enterpriseService: DefaultEnterpriseService
    lateinit var buildMeta: BuildMeta

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, so whatever inject fills in is there before later
        // lifecycle callbacks of this activity run.
        bindings(this, PinUnlockActivityBindings::class.java).inject(this)
    }
}
