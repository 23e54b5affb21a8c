package io.element.android.x.merged

import dev.zacsweers.metro.Provider

/**
 * The app class merged under Compose's `RememberEventDispatcher` name: the providers of a
 * threaded-messages node, which its factory reads back by these names.
 */
class RememberEventDispatcher(
    @JvmField val abandoning: Provider<*>,
    @JvmField val traceContext: Provider<*>,
    @JvmField val remembering: Provider<*>,
    @JvmField val currentRememberingList: Provider<*>,
    @JvmField val leaving: Provider<*>,
    @JvmField val sideEffects: Provider<*>,
    @JvmField val rememberSet: Provider<*>,
    @JvmField val releasing: Provider<*>,
    @JvmField val ignoreLeavingSet: Provider<*>,
    @JvmField val pausedPlaceholders: Provider<*>,
    @JvmField val nestedRemembersLists: Provider<*>,
)
