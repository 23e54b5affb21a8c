package io.element.android.services.appnavstate.impl

import io.element.android.services.appnavstate.api.AppNavigationState
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the app's navigation state; the app's foreground state sets [AppNavigationState.isInForeground]. */
class DefaultAppNavigationStateService {
    val appNavigationState: MutableStateFlow<AppNavigationState> = MutableStateFlow(AppNavigationState(isInForeground = false))
}
