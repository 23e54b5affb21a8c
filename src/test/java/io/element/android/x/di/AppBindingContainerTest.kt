package io.element.android.x.di

import android.content.Context
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.libraries.core.meta.BuildType
import io.element.android.x.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppBindingContainerTest {
    @Test
    fun `the app graph's build meta comes from the build config and the app's resources`() {
        val context: Context = RuntimeEnvironment.getApplication()
        // As AppGraph.Impl's init block wires them.
        val buildTypeProvider = DoubleCheck.provider(AppBindingContainer.ProvidesBuildTypeMetroFactory.INSTANCE)
        val buildMeta = DoubleCheck.provider(
            AppBindingContainer.ProvidesBuildMetaMetroFactory(
                buildTypeProvider,
                DefaultIsEnterpriseBuild.MetroFactory.INSTANCE,
                InstanceFactory(context),
            ),
        )()
        assertEquals(context.getString(R.string.app_name), buildMeta.productionApplicationName)
        assertEquals(BuildType.DEBUG, buildMeta.buildType)
        assertFalse(buildMeta.isEnterpriseBuild)
    }
}
