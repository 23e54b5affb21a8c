/*
 * Ends gesture or transition bookkeeping for one token, chosen by classId. Id 0 marks the token's
 * gesture as pending end if it is still active. Id 1 queues an id 2 instance through
 * session.onMap. Id 2 runs with the MapHandle, drops the token's transition waiter, clears it as
 * the current transition and cancels native transitions if it was the current one.
 */
package org.maplibre.compose.map

import okio.Options
import org.maplibre.nativeffi.NativeAccess
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.map.MapHandle

internal class MlnFfiMapSessionLambda3(
  private val session: MlnFfiMapSession,
  private val token: Long,
  private val classId: Int,
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        when(classId) {
            0 -> {
                val activeGestureToken = this.session.activeGestureToken
                // Only the active gesture's own token may request an end. A stale token leaves
                // pendingGestureEndToken unchanged.
                if(activeGestureToken != null && activeGestureToken.value == this.token) {
                    this.session.pendingGestureEndToken = GestureToken(this.token)
                }
            }
            1 -> {
                this.session.onMap(MlnFfiMapSessionLambda3(this.session, this.token, 2))
            }
            else -> {
                val currentTransitionId = this.session.currentTransitionId
                // This must be computed before currentTransitionId is cleared below. Otherwise the
                // native cancel would never run.
                val cancel = currentTransitionId != null && currentTransitionId == this.token
                this.session.transitionWaiters.remove(this.token)
                val currentTransitionId2 = this.session.currentTransitionId
                if(currentTransitionId2 != null && currentTransitionId2 == this.token) {
                    this.session.currentTransitionId = null
                }
                if(cancel) {
                    NativeAccess.ensureLoaded()
                    // Only this branch needs p1, and it must be a MapHandle.
                    Options.check(MaplibreNativeC.mln_map_cancel_transitions((p1 as MapHandle).requireLiveHandle()))
                }
            }
        }
        return Unit
    }
}
