/*
 * Shows BugReportView with the state the presenter builds from the attachment diagnostics reader.
 * Both a successful submit and a back press reach the single Callback as onDone. The log links do
 * nothing, contacting is off, and the bug reporter argument is not kept.
 */
package io.element.android.features.rageshake.impl.bugreport

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter

/** The bug report screen; once the report is sent, [Callback] is told. */
class BugReportNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: BugReportPresenter,
    bugReporter: DefaultBugReporter,
    private val attachmentDiagnosticsReader: AttachmentDiagnosticsReader,
) : Node(buildContext, plugins) {
    interface Callback : Plugin {
        fun onDone()
    }

    @Composable
    override fun View(modifier: Modifier) {
        // single() throws unless exactly one Callback is among the plugins.
        val callback = plugins.filterIsInstance<Callback>().single()
        BugReportView(
            state = presenter.present(attachmentDiagnosticsReader),
            onSdkLogsClick = {},
            onAppLogsClick = {},
            onSubmitSuccess = callback::onDone,
            onBackClick = callback::onDone,
            modifier = modifier,
            canContact = false,
        )
    }
}
