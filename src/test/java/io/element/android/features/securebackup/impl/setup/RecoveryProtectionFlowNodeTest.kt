package io.element.android.features.securebackup.impl.setup

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.integration.NodeHost
import com.bumble.appyx.core.integrationpoint.ActivityIntegrationPoint
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.permanent.PermanentNavModel
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.node
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.operation.push
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.architecture.GraphOwner
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.architecture.overlay.Overlay
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.matrix.api.room.BaseRoom
import java.time.Duration
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = RecoveryProtectionFlowNodeTest.GraphApplication::class)
class RecoveryProtectionFlowNodeTest {
    /** An application whose graph maps the flow's two child screens. */
    class GraphApplication : Application(), GraphOwner, NodeFactoriesBindings {
        val built = mutableListOf<Node>()
        override val graph: Any get() = this
        override fun nodeFactories(): Map<KClass<out Node>, AssistedNodeFactory<*>> {
            val presenterFactory = SecureBackupSetupPresenter.Factory.Impl(InstanceFactory(Any()))
            return mapOf(
                SecureBackupSetupNode::class to AssistedNodeFactory { buildContext, plugins ->
                    SecureBackupSetupNode(buildContext, plugins, presenterFactory, SnackbarDispatcher()).also { built += it }
                },
                SecureBackupEnterRecoveryKeyNode::class to AssistedNodeFactory { buildContext, plugins ->
                    SecureBackupEnterRecoveryKeyNode(buildContext, plugins, LeaveSpacePresenter(9, object : BaseRoom {})).also { built += it }
                },
            )
        }
    }

    @Test
    fun `the flow shows its setup step, and entering the key finishes it`() {
        val application = RuntimeEnvironment.getApplication() as GraphApplication
        val inputs = object : SecureBackupSetupNode.Inputs {}
        lateinit var home: BaseFlowNode<String>
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            NodeHost(ActivityIntegrationPoint(activity, null)) { buildContext ->
                object : BaseFlowNode<String>(BackStack("home", null), buildContext, emptyList(), Overlay(null), PermanentNavModel(emptySet(), null)) {
                    override fun resolve(navTarget: String, buildContext: BuildContext): Node =
                        if (navTarget == "home") node(buildContext) {} else RecoveryProtectionFlowNodeAssistedFactory.Impl().create(buildContext, listOf(inputs))

                    @Composable
                    override fun View(modifier: Modifier) = Children(navModel = backstack) { children<String> { child -> child() } }
                }.also { home = it }
            }
        }
        home.backstack.push("recovery")
        idle()
        val setup = application.built.single() as SecureBackupSetupNode
        assertSame(inputs, setup.plugins.first())
        val flow = setup.parent as RecoveryProtectionFlowNode

        flow.backstack.push(RecoveryProtectionFlowNode.Target.Enter)
        idle()
        val enter = application.built.last() as SecureBackupEnterRecoveryKeyNode
        (enter.plugins.single() as SecureBackupEnterRecoveryKeyNode.Callback).onDone()
        idle()
        assertEquals("home", home.backstack.active)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
