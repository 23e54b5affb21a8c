package io.element.android.features.ftue.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.securebackup.impl.DefaultSecureBackupSetupEntryPoint
import io.element.android.x.merged.NioMover

class FtueFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val ftueService: DefaultFtueService,
    private val mover: NioMover,
    private val lockScreenEntryPoint: DefaultLockScreenEntryPoint,
    private val secureBackupSetupEntryPoint: DefaultSecureBackupSetupEntryPoint,
) : Node(buildContext, plugins) {
    /**
     * Holds three providers that an assisted factory reads by field name; what each yields
     * depends on the graph that built it (the FTUE flow's service and entry points, the login
     * password presenter's or the sync request builder's dependencies).
     */
    class MetroFactory(
        @JvmField val defaultFtueService: Provider<*>,
        @JvmField val lockScreenEntryPoint: Provider<*>,
        @JvmField val secureBackupSetupEntryPoint: Provider<*>,
    )
}
