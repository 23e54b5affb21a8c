package io.element.android.libraries.androidutils.performance

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Probe for the exit history of the app's own process.
 *
 * @param scope scope for the probe's work (Dispatchers.IO by default).
 * @param read reads the exit history as a JSON string.
 */
class AnrExitProbe(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
    private val read: suspend (Context) -> String? = ::readOwnExitHistory,
) {
    private val lock = Any()
    private val mutableBusy = MutableStateFlow(false)
    /**
     * Read-only view of mutableBusy, so only this class can change the busy state.
     */
    val busy: StateFlow<Boolean> = mutableBusy.asStateFlow()

    /**
     * One instance per process, using the default IO scope and readOwnExitHistory.
     */
    companion object {
        /** Process-wide shared probe. */
        val current: AnrExitProbe = AnrExitProbe()
    }
}
