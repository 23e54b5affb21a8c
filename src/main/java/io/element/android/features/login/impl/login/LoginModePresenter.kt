package io.element.android.features.login.impl.login

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter
import io.element.android.libraries.mediaviewer.impl.datasource.EventItemFactory
import io.element.android.libraries.push.impl.store.DefaultPushDataStore
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater

/** Presenters that the optimiser merged into one class; [classId] tells them apart. */
class LoginModePresenter {
    /**
     * The login mode presenter (class id 0): the OAuth action flow, authentication service, local network
     * permission gate and account provider history; the bug report presenter (class id 4): the bug reporter,
     * crash data store, screenshot holder and app scope; the date formatter's first formatter (class id 5): the
     * string provider, local date time provider, date formatters and day formatter; the notification creator's
     * parts (class ids 9 to 13).
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, classId: Int)

    /** The threads list's (the room, the item content factory, the summary and date formatters) or the blocked users' (the client, the feature flags, the clipboard and the snackbar dispatcher). */
    constructor(first: Any, second: Any, third: Any, fourth: Any)

    /** The lock screen settings': the config, the pin code manager, the lock screen store, the biometric manager and the app scope. */
    constructor(lockScreenConfig: Any, pinCodeManager: Any, lockScreenStore: Any, biometricAuthenticatorManager: Any, appCoroutineScope: Any)

    /** Shared factory for several bindings built from four dependencies; classId selects which. */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>,
        private val fourth: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0, 4, 5 -> LoginModePresenter(first(), second(), third(), fourth(), classId)
            1 -> RootPresenter(first(), second(), third(), fourth(), classId)
            3 -> AppDeveloperSettingsPresenter(first(), second(), third(), fourth())
            // The messages flow's mention span updater: the formatter, the theme and the member and room name caches.
            9 -> DefaultPushDataStore(first(), second(), third(), fourth())
            11 -> MentionSpanUpdater(first(), second(), third(), fourth())
            // The gallery's event item factory: the file size formatter, the extension extractor, the date formatter and the validation cache.
            6 -> EventItemFactory(first(), second(), third(), fourth())
            else -> error("No binding for class id $classId")
        }
    }
}
