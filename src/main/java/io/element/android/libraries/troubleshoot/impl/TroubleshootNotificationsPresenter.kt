/*
 * Runs the notification troubleshooting suite when asked and exposes the outcome as Compose state.
 * present() keeps the results in remembered state that starts Uninitialized. The state's runTests
 * callback sets Loading, then launches the suite's run in the composition's scope and ends in
 * Success or Failure. Factory.Impl builds a presenter by unwrapping a pool's delegate as a
 * provider and casting what it yields to the suite type.
 */
package io.element.android.libraries.troubleshoot.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTestResult
import io.element.android.x.merged.ConnectionPool
import io.element.android.x.merged.TooltipPopup
import kotlinx.coroutines.launch

/** Presenter of the notification troubleshooting screen: runs the [suite]'s tests when asked, and gives their results. */
class TroubleshootNotificationsPresenter(private val suite: TooltipPopup) {
    @Composable
    fun present(): TroubleshootNotificationsState {
        val scope = rememberCoroutineScope()
        var results: AsyncData<List<NotificationTroubleshootTestResult>> by remember { mutableStateOf(AsyncData.Uninitialized) }
        return TroubleshootNotificationsState(results) {
            results = AsyncData.Loading()
            // runCatching turns any exception from run into Failure, and rememberCoroutineScope
            // cancels the launched job once present() leaves the composition.
            scope.launch { results = runCatching { suite.run() }.fold({ AsyncData.Success(it) }, { AsyncData.Failure(it) }) }
        }
    }

    interface Factory {
        fun create(): TroubleshootNotificationsPresenter

        /** Holds the graph's [delegateFactory] that the presenter is built from: the suite's factory, in a pool. */
        class Impl(private val delegateFactory: Any) : Factory {
            /**
             * Each create invokes the provider again, and a delegate of any other type throws
             * ClassCastException here.
             */
            override fun create() = TroubleshootNotificationsPresenter(((delegateFactory as ConnectionPool).delegate as Provider<*>).invoke() as TooltipPopup)
        }
    }
}

data class TroubleshootNotificationsState(
    val results: AsyncData<List<NotificationTroubleshootTestResult>>,
    val runTests: () -> Unit,
)
