package io.element.android.appnav.root

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.lockscreen.impl.LockScreenConfig
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.push.impl.notifications.NotificationRenderer
import io.element.android.x.merged.zzaa

/** Presenters that the optimiser merged into one class; [classId] tells them apart. */
class RootPresenter {
    constructor(first: Any, second: Any, third: Any, classId: Int)

    /** The start-chat screen's presenter: the user list factory, the user repository, the start-DM action and the build meta. */
    constructor(userListPresenterFactory: Any, userRepository: Any, startDMAction: Any, buildMeta: Any)

    /** The root screen's presenter (class id 0): two command handlers, the app error state, analytics and the SDK's metadata. */
    constructor(first: Any, second: Any, third: Any, fourth: Any, fifth: Any, classId: Int)

    /** The device unlock presenter (class id 1): the pin unlock helper, biometric authenticator manager, unlock callback holder and pin code manager. */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, classId: Int)

    constructor(lockScreenConfig: LockScreenConfig, migration: zzaa?, buildMeta: BuildMeta, pinCodeManager: DefaultPinCodeManager, classId: Int)

    /** Shared factory for several bindings built from five dependencies; classId selects which. */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>,
        private val fourth: Provider<*>,
        private val fifth: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        /** The poll history presenter (no class id of its own: -1), from the session scope, the two poll actions, the items factory and the room. */
        constructor(first: Provider<*>, second: Provider<*>, third: Provider<*>, fourth: Provider<*>, fifth: Provider<*>) : this(first, second, third, fourth, fifth, -1)

        override fun invoke(): Any = when (classId) {
            0 -> RootPresenter(first()!!, second()!!, third()!!, fourth()!!, fifth()!!, classId)
            // The date formatter, from its five formatters.
            2 -> DefaultDateFormatter(first(), second(), third(), fourth(), fifth())
            // The notification drawer's renderer: the displayer, the data factory, the enterprise service, the session store and analytics.
            4 -> NotificationRenderer(first(), second(), third(), fourth(), fifth())
            -1 -> PollHistoryPresenter(first(), second(), third(), fourth(), fifth())
            // The full screen intent permissions presenter, merged under the poll history presenter's name: the SDK version
            // provider, the intent provider, the build meta, the notification manager and the preferences store factory.
            3 -> PollHistoryPresenter(first(), second(), third(), fourth(), fifth())
            else -> error("No binding for class id $classId")
        }
    }
}
