package io.element.android.x.di

import dev.zacsweers.metro.internal.DoubleCheck
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint
import io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppGraphFactoriesTest {
    @Test
    fun `the app graph's factories build the SDK level provider and pick the cache-service binding by class id`() {
        // As the app graph holds them: memoised through DoubleCheck.provider.
        val sdkIntProvider = DoubleCheck.provider(DefaultBuildVersionSdkIntProvider.MetroFactory)
        assertEquals(35, (sdkIntProvider() as BuildVersionSdkIntProvider).sdkInt())

        assertTrue(DoubleCheck.provider(DefaultCacheService.MetroFactory.INSTANCE)() is DefaultCacheService)
        assertTrue(DefaultCacheService.MetroFactory.`INSTANCE$1`() is DefaultPreferencesEntryPoint)
    }
}
