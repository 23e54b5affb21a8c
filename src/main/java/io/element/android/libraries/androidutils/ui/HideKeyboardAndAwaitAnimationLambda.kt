/*
 * Adapts a CompletableDeferred into a suspend lambda that ignores its CoroutineScope and suspends
 * until the deferred completes.
 */
package io.element.android.libraries.androidutils.ui

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until [future] is completed.
 */
class HideKeyboardAndAwaitAnimationLambda(
    private val future: CompletableDeferred<Unit>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        future.await()
    }
}
