/*
 * Hosts the app's root flow in its single activity. onCreate binds and starts the frame monitor,
 * then builds the root flow node inside Compose from the app graph's node factories, keeps it and
 * hands it the launch intent. Later intents and back presses go to that kept node, and onDestroy
 * unbinds the monitor. The application's graph must already be set, so
 * ElementXApplication.onCreate has to run first.
 */
package io.element.android.x

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import com.bumble.appyx.core.integration.NodeHost
import com.bumble.appyx.core.integrationpoint.ActivityIntegrationPoint
import io.element.android.appnav.RootFlowNode
import io.element.android.libraries.androidutils.performance.SpeedFrameMonitor
import io.element.android.libraries.designsystem.theme.LocalBuildMeta
import io.element.android.x.di.AppBindingContainer
import timber.log.Timber

/**
 * The app's single activity: it hosts the app graph's root flow, and hands it the intents that
 * reach the app (the browser's sign-in redirect) and the back presses.
 */
class MainActivity : ComponentActivity() {
    /**
     * Stays null until NodeHost first builds the root node, and the ?. calls below do nothing
     * before then.
     */
    private var rootFlowNode: RootFlowNode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag(MainActivityKt.loggerTag.value).d("onCreate")
        SpeedFrameMonitor.current.bind(window)
        SpeedFrameMonitor.current.start()
        // Read once here, then provided to the whole composition through LocalBuildMeta.
        val buildMeta = AppBindingContainer.providesBuildMeta(this)
        val integrationPoint = ActivityIntegrationPoint(this, savedInstanceState)
        // graph is lateinit in the application, so reading it before the application's onCreate
        // sets it throws UninitializedPropertyAccessException.
        val graph = (application as ElementXApplication).graph
        setContent {
            CompositionLocalProvider(LocalBuildMeta provides buildMeta) {
                // The !! below throws if the graph holds no factory keyed by RootFlowNode.
                NodeHost(integrationPoint = integrationPoint) { buildContext ->
                    (graph.nodeFactories()[RootFlowNode::class]!!.create(buildContext, emptyList()) as RootFlowNode).also {
                        rootFlowNode = it
                        it.handleIntent(intent)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Undoes the bind made in onCreate on the same window.
        SpeedFrameMonitor.current.unbind(window)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.tag(MainActivityKt.loggerTag.value).d("onNewIntent")
        rootFlowNode?.handleIntent(intent)
    }

    @Deprecated("The root flow handles the back press before the activity does.")
    override fun onBackPressed() {
        // A false result or a null node lets the activity's default back handling run.
        if (rootFlowNode?.handleBackPress() != true) super.onBackPressed()
    }
}
