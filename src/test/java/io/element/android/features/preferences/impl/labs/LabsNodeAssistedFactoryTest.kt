package io.element.android.features.preferences.impl.labs

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.features.preferences.impl.about.AboutNode
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter
import io.element.android.features.securebackup.impl.DefaultSecureBackupSetupEntryPoint
import io.element.android.features.securebackup.impl.SecureBackupFlowNode
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class LabsNodeAssistedFactoryTest {
    private val buildContext = BuildContext.root(null)
    private val plugins = emptyList<Plugin>()

    @Test
    fun `the factory builds the node of its class id from the delegate the graph hands it`() {
        // As the app graph maps AppDeveloperSettingsNode and the room graph SecureBackupFlowNode.
        val appDeveloperSettings = NotLoggedInFlowNode.MetroFactory(
            InstanceFactory(AppDeveloperSettingsPresenter(null, null, null, null)),
            NoopExtraDeveloperOptionsRenderer.MetroFactory,
        )
        assertTrue(LabsNodeAssistedFactory.Impl(2, appDeveloperSettings).create(buildContext, plugins) is AppDeveloperSettingsNode)
        val secureBackup = AboutNode.MetroFactory(InstanceFactory(DefaultSecureBackupSetupEntryPoint()))
        assertTrue(LabsNodeAssistedFactory.Impl(23, secureBackup).create(buildContext, plugins) is SecureBackupFlowNode)

        // A delegate built for another id fails its cast instead of building the wrong node.
        assertThrows(ClassCastException::class.java) { LabsNodeAssistedFactory.Impl(2, secureBackup).create(buildContext, plugins) }
    }
}
