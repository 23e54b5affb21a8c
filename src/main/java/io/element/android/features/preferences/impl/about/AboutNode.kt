/*
 * Shows the About screen. The presenter's legal pages open as ACTION_VIEW intents, and the
 * licences tap goes to the single Callback plugin. The updates section is built from
 * appUpdateService's state. Each update button launches appUpdateService.run in the composition's
 * coroutine scope and stores the Job, so that the cancel button can stop the latest run. A further
 * button opens the system's unknown-app-sources page for this package.
 */
package io.element.android.features.preferences.impl.about

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.space.impl.root.`SpaceViewKt$$ExternalSyntheticLambda54`
import io.element.android.libraries.appupdate.AppUpdateService
import io.element.android.libraries.appupdate.UpdateAction
import io.element.android.x.merged.`ScaffoldKt$$ExternalSyntheticLambda1`
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The About screen (AboutView): the legal pages, which open in the browser, the open-source licences,
 * and the app's updates (AppUpdatesView) over [appUpdateService].
 */
class AboutNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: AboutPresenter,
    private val appUpdateService: AppUpdateService,
) : Node(buildContext, plugins) {
    /**
     * The parent must add exactly one implementation of this to plugins: View calls single() on
     * them and throws if there are none or several.
     */
    interface Callback : Plugin {
        fun onOpenSourceLicensesClick()
    }

    @Composable
    override fun View(modifier: Modifier) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // The view recomposes whenever the service's state flow emits.
        val updateState by appUpdateService.state.collectAsState()
        // Holds only the most recently launched Job. A newer action overwrites it, so cancel stops
        // that run but not any earlier ones still going.
        val running = remember { mutableStateOf<Job?>(null) }
        val run = { action: UpdateAction -> running.value = scope.launch { appUpdateService.run(action) } }
        // The updates section is a composable lambda remembered under UPDATES_KEY. It is handed to
        // the scaffold, which invokes it with its own composer and changed flags.
        val updates = rememberComposableLambda(UPDATES_KEY, true) { composer: Composer, changed: Int ->
            `SpaceViewKt$$ExternalSyntheticLambda54`(
                updateState,
                { run(UpdateAction.CHECK) },
                { run(UpdateAction.DOWNLOAD) },
                {
                    // A pending confirmation is the installer's: it opens; else the ready update installs.
                    appUpdateService.confirmation?.let(context::startActivity) ?: run(UpdateAction.INSTALL)
                },
                { running.value?.cancel() },
                { context.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${context.packageName}"))) },
                { automatic: Boolean -> appUpdateService.setAutomatic(automatic) },
                Modifier,
                0,
            ).invoke(composer, changed)
        }
        // The empty lambda fills one callback slot of the scaffold, so that action does nothing on
        // this screen.
        `ScaffoldKt$$ExternalSyntheticLambda1`(
            presenter.present(),
            { legal: ElementLegal -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(legal.url))) },
            plugins.filterIsInstance<Callback>().single()::onOpenSourceLicensesClick,
            {},
            updates,
            modifier,
            0,
            9,
        ).invoke(currentComposer, 0)
    }

    /** Holds the provider that the node factory reads back by this name. */
    class MetroFactory(@JvmField val updates: Provider<*>)

    private companion object {
        /**
         * A constant key, so the remembered updates lambda keeps the same identity across
         * recompositions.
         */
        const val UPDATES_KEY = 1_920_104_016
    }
}
