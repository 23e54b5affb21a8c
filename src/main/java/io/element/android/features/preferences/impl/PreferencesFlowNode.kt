package io.element.android.features.preferences.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.licenses.impl.DefaultOpenSourcesLicensesEntryPoint
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.x.merged.ByteString
import io.element.android.x.merged.NioMover
import io.element.android.x.merged.Path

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
) : Node(buildContext) {
    /** Holds the provider that the node factory reads back by this name. */
    class MetroFactory(@JvmField val lockScreenEntryPoint: Provider<*>)
}
