/*
 * Runs the settings flow as a back stack that starts at Root and is restored from the build
 * context's saved state map. resolve turns each NavTarget into a child node. Root, About and
 * NotificationSettings receive callback plugins that push the next target. BugReport, SecureBackup
 * and TroubleshootNotifications are created without plugins. OpenSourceLicenses comes from its
 * injected entry point. This class never pops the stack, so going back is left to the back stack
 * itself.
 */
package io.element.android.features.preferences.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.operation.push
import dev.zacsweers.metro.Provider
import io.element.android.features.licenses.impl.DefaultOpenSourcesLicensesEntryPoint
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.preferences.impl.about.AboutNode
import io.element.android.features.preferences.impl.notifications.NotificationSettingsNode
import io.element.android.features.preferences.impl.root.PreferencesRootNode
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.securebackup.impl.SecureBackupFlowNode
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.x.merged.ByteString
import io.element.android.x.merged.NioMover
import io.element.android.x.merged.Path

/** The settings: their list first, and each entry's screen above it. */
class PreferencesFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val lockScreenEntryPoint: DefaultLockScreenEntryPoint,
    private val nioMover: NioMover,
    private val byteStringCompanion: ByteString.Companion,
    private val pathCompanion: Path.Companion,
    private val otherPathCompanion: Path.Companion,
    private val openSourceLicensesEntryPoint: DefaultOpenSourcesLicensesEntryPoint,
    private val otherByteStringCompanion: ByteString.Companion,
) : BaseFlowNode<PreferencesFlowNode.NavTarget>(BackStack(NavTarget.Root, savedStateMap = buildContext.savedStateMap), buildContext, plugins) {
    /**
     * A new target also needs a case in resolve, because that when is an expression with no else
     * branch and must stay exhaustive over this sealed interface.
     */
    sealed interface NavTarget {
        data object Root : NavTarget

        data object About : NavTarget

        data object OpenSourceLicenses : NavTarget

        data object BugReport : NavTarget

        data object SecureBackup : NavTarget

        data object NotificationSettings : NavTarget

        data object TroubleshootNotifications : NavTarget
    }

    /**
     * Builds the child node for one back stack entry. Any plugins listed here reach that child,
     * which looks them up by type.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Root -> createNode<PreferencesRootNode>(
            buildContext,
            listOf(
                object : PreferencesRootNode.Callback {
                    // Each of the root's four callbacks pushes one target on top of the root, so
                    // the list stays below it in the stack.
                    override fun onOpenAbout() = backstack.push(NavTarget.About)

                    override fun onOpenBugReport() = backstack.push(NavTarget.BugReport)

                    override fun onSecureBackupClick() = backstack.push(NavTarget.SecureBackup)

                    override fun onOpenNotificationSettings() = backstack.push(NavTarget.NotificationSettings)
                },
            ),
        )
        // AboutNode picks its callback with filterIsInstance().single(), so this list must hold
        // exactly one AboutNode.Callback, or composing the view throws.
        NavTarget.About -> createNode<AboutNode>(
            buildContext,
            listOf(
                object : AboutNode.Callback {
                    override fun onOpenSourceLicensesClick() = backstack.push(NavTarget.OpenSourceLicenses)
                },
            ),
        )
        // Unlike the other targets, the licences node is built by the injected entry point, with
        // this flow node passed as its parent.
        NavTarget.OpenSourceLicenses -> openSourceLicensesEntryPoint.createNode(this, buildContext)
        // These children are created without plugins, so they have no callback into this flow.
        NavTarget.BugReport -> createNode<BugReportFlowNode>(buildContext)
        NavTarget.SecureBackup -> createNode<SecureBackupFlowNode>(buildContext)
        NavTarget.NotificationSettings -> createNode<NotificationSettingsNode>(
            buildContext,
            listOf(
                object : NotificationSettingsNode.Callback {
                    // The troubleshooting screen is pushed above the notification settings, not in
                    // place of them.
                    override fun onTroubleshootNotificationsClick() = backstack.push(NavTarget.TroubleshootNotifications)
                },
            ),
        )
        NavTarget.TroubleshootNotifications -> createNode<TroubleshootNotificationsNode>(buildContext)
    }

    /** Holds the provider that the node factory reads back by this name. */
    class MetroFactory(@JvmField val lockScreenEntryPoint: Provider<*>)
}
