package io.element.android.x

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import com.bumble.appyx.core.integration.NodeHost
import com.bumble.appyx.core.integrationpoint.ActivityIntegrationPoint
import io.element.android.appnav.startupLoadingNode
import io.element.android.libraries.designsystem.theme.LocalBuildMeta
import io.element.android.x.di.AppBindingContainer

/**
 * The app's single activity: it hosts the root node. The root is the startup screen until the
 * app graph that builds the root flow is in place.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val buildMeta = AppBindingContainer.providesBuildMeta(this)
        val integrationPoint = ActivityIntegrationPoint(this, savedInstanceState)
        setContent {
            CompositionLocalProvider(LocalBuildMeta provides buildMeta) {
                NodeHost(integrationPoint = integrationPoint) { buildContext -> startupLoadingNode(buildContext) }
            }
        }
    }
}
