/*
 * Builds a transition from the stored pan deltas, the token value and `classId`, and starts it on
 * the session using the gesture options' animation duration.
 */
package org.maplibre.compose.map

internal class MapInputPanSuspendLambda(
    private val deltaX: Double,
    private val deltaY: Double,
    private val options: GestureOptions,

    private val classId :Int
):
    suspend (GestureTarget, GestureToken) -> Unit {

    /**
     * Throws `ClassCastException` when the target isn't an `MlnFfiMapSession`.
     */
    override suspend fun invoke(target: GestureTarget, token: GestureToken) {
        val session = target as MlnFfiMapSession
        // Suspends until the started transition has finished.
        session.startTransitionAwaitingRelease(
            options.animationDuration,
            MlnFfiMapSessionTransitionLambda(session, token.value, deltaX, deltaY, classId),
        )
    }
 }
