package io.element.android.appnav.intent

import io.element.android.libraries.push.impl.battery.BatteryOptimizationPresenter
import android.content.Context
import android.content.Intent
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.contentscanner.impl.DefaultContentScannerService
import io.element.android.features.messages.impl.messagecomposer.imagepacks.ImagePackPickerPresenter
import io.element.android.features.messages.impl.messagecomposer.imagepacks.PackMediaConsent
import io.element.android.features.preferences.impl.advanced.DefaultMediaPreviewConfigStateStore
import io.element.android.features.rageshake.impl.preferences.DefaultRageshakePreferencesPresenter
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.imagepacks.ImagePackLibrary
import io.element.android.libraries.imagepacks.ImagePackUploader
import io.element.android.libraries.oauth.impl.OAuthAction
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaItemsFactory
import io.element.android.libraries.permissions.impl.localnetwork.DefaultLocalNetworkPermissionAdvisor
import io.element.android.libraries.pushproviders.symevik.DefaultSymeVikDistributor
import io.element.android.libraries.pushproviders.symevik.troubleshoot.SymeVikTest
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.libraries.textcomposer.mentions.MentionSpanProvider
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme
import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore
import io.element.android.libraries.pushproviders.firebase.troubleshoot.FirebaseTokenTest

/**
 * The intent resolver of the root flow, with the resolver of sign-in intents, the permalink parser
 * and the app's resources.
 */
class IntentResolver(
    private val loginIntentResolver: LoginIntentResolver,
    private val permalinkParser: DefaultPermalinkParser,
    private val resources: Any?,
) {
    /** The sign-in action that [intent] carries, or null for any other intent. */
    fun resolve(intent: Intent): OAuthAction? =
        intent.takeIf { it.action == Intent.ACTION_VIEW }?.dataString?.let(loginIntentResolver::parse)

    /** Shared factory for several bindings built from three dependencies; classId selects which. */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> IntentResolver(first() as LoginIntentResolver, second() as DefaultPermalinkParser, third())
            // The room's content scanner service: the scanner, the room's scope and the dispatchers.
            1 -> DefaultContentScannerService(first(), second(), third())
            // The composer's image-pack picker: the session's pack library, the pack uploader and the media consent.
            2 -> ImagePackPickerPresenter(first() as ImagePackLibrary, second() as ImagePackUploader, third() as PackMediaConsent)
            5 -> DefaultMediaPreviewConfigStateStore(first(), second(), third())
            6 -> DefaultRageshakePreferencesPresenter(first(), second(), third())
            7 -> DefaultFeatureFlagService(first() as Set<*>, second() as BuildMeta, third() as Set<*>)
            // The room's media player: the player, the session scope and the audio focus.
            8 -> DefaultMediaPlayer(first(), second(), third())
            // The gallery's media items factory: the dispatchers and the date and event item factories.
            10 -> TimelineMediaItemsFactory(first(), second(), third())
            11 -> DefaultLocalNetworkPermissionAdvisor(first(), second(), third())
            // The room list's battery optimization banner: the push data store, the banner's store and the battery optimization.
            12 -> BatteryOptimizationPresenter(first(), second(), third())
            // The troubleshooter's check of the SymeVik distributors: the distributors, the context and the strings.
            // The notification troubleshooter's Firebase token check: the Firebase store, its session rotation and the string provider.
            13 -> FirebaseTokenTest(first() as SharedPreferencesFirebaseStore, second(), third() as AndroidStringProvider)
            14 -> SymeVikTest(first() as DefaultSymeVikDistributor, second() as Context, third() as AndroidStringProvider)
            // The room's mention span provider: the permalink parser, the mention formatter and the theme.
            15 -> MentionSpanProvider(first() as DefaultPermalinkParser, second(), third() as MentionSpanTheme)
            else -> error("No binding for class id $classId")
        }
    }
}
