package io.element.android.features.home.impl

import androidx.compose.runtime.mutableIntStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

class HomePresenterExternalSyntheticLambda1Test {
    @Test
    fun storedIndexSelectsTheBottomBarItem() {
        val state = mutableIntStateOf(0)
        HomePresenterExternalSyntheticLambda1(1, state).invoke()
        assertEquals(HomeNavigationBarItem.Spaces, HomePresenterExternalSyntheticLambda1(0, state).invoke())
        state.intValue = 7
        assertEquals(HomeNavigationBarItem.Chats, HomePresenterExternalSyntheticLambda1(0, state).invoke())
    }
}
