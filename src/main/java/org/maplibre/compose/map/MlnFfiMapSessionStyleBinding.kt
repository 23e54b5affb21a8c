/*
 * Lets style code read and change the map through the session only while both the style is loaded
 * and the session is open. Calls go through session.runOnMap, and source changes are forwarded to
 * session state. unload turns the binding off for good and runs every queued unload action once.
 */
package org.maplibre.compose.map

import co.touchlab.kermit.Logger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import org.maplibre.compose.style.MlnFfiStyleBinding
import org.maplibre.nativeffi.map.MapHandle

/** Expires style-owned callback participation when unloaded. */
internal class MlnFfiMapSessionStyleBinding(
    private val session: MlnFfiMapSession,
) : MlnFfiStyleBinding {

    /**
     * Volatile so that an unload on one thread is seen by map dispatch on another.
     */
    @Volatile
    private var loaded = true

    private val unloadActionsLock = ReentrantLock()
    private val unloadActions = mutableSetOf<() -> Unit>()

    override val logger: Logger
        get() = session.logger

    override fun isLoaded(): Boolean = loaded && !session.closed

    /**
     * Returns null without dispatching once expired. The check inside the dispatched block catches
     * an unload that happens between scheduling and running, and throws instead of touching the
     * map.
     */
    override fun <R> mutateMap(reject: () -> R, apply: (MapHandle) -> R): R? =
        if (!isLoaded()) null
        else session.runOnMap(reject) { handle ->
            check(isLoaded()) { "Style binding expired during map dispatch" }
            apply(handle)
        }

    /**
     * Reads do not reject with a value: a rejected dispatch yields null, the same as an expired
     * binding.
     */
    fun <R> readMap(apply: (MapHandle) -> R): R? =
        if (!isLoaded()) null
        else session.runOnMap({ null }, apply)

    override val featureStateStore = MlnFfiLiveSourceStore()

    override fun reportSourceChanged(sourceId: String) {
        // Flags feature state for replay, forgets any URL attribution already reported for the
        // source, and asks the style state to refresh it.
        session.featureStateReplayPending.set(true)
        session.reportedUrlAttribution.remove(sourceId)
        session.callbacks.styleState.refreshSource(sourceId)
    }

    fun unload() {
        // The flag is cleared first, so new map calls are refused before the unload actions run.
        loaded = false
        // The set is copied and emptied under the lock, so each action runs at most once even if
        // unload is called twice.
        val actions = unloadActionsLock.withLock {
            unloadActions.toList().also(unloadActions::clear)
        }
        // The actions run after the lock is released, so no action holds it while it works.
        actions.forEach { unloadAction -> unloadAction() }
    }
}
