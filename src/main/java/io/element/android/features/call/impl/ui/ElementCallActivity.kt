/*
 * The call activity gets its dependencies by field injection: onCreate asks the app graph for
 * ElementCallActivityBindings and calls inject with the activity to set its eight lateinit fields,
 * from the presenter factory and preferences to the picture-in-picture presenter and audio focus.
 */
package io.element.android.features.call.impl.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.libraries.architecture.bindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.x.merged.NioMover

/** What the app graph gives an [ElementCallActivity]. */
interface ElementCallActivityBindings {
    fun inject(activity: ElementCallActivity)
}

/** The screen of a call in progress. */
class ElementCallActivity : ComponentActivity() {
    /**
     * Reading any of these fields before onCreate's injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenterFactory: CallScreenPresenter.Factory
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    lateinit var enterpriseService: DefaultEnterpriseService
    lateinit var pictureInPicturePresenter: PictureInPicturePresenter
    lateinit var buildMeta: BuildMeta
    lateinit var audioFocus: DefaultAudioFocus
    lateinit var consoleMessageLogger: NioMover

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so anything in onCreate that needs these fields must
        // come after this line.
        bindings(this, ElementCallActivityBindings::class.java).inject(this)
    }
}
