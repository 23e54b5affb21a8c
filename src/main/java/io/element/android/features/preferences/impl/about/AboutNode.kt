package io.element.android.features.preferences.impl.about

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.appupdate.AppUpdateService

class AboutNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: AboutPresenter,
    private val appUpdateService: AppUpdateService,
) : Node(buildContext) {
    /** Holds the provider that the node factory reads back by this name. */
    class MetroFactory(@JvmField val updates: Provider<*>)
}
