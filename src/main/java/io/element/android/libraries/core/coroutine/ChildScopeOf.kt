package io.element.android.libraries.core.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.plus

/**
 * Creates a child [CoroutineScope] of this scope, using the given [dispatcher] and [name].
 * It adds a [SupervisorJob] child of this scope's job, so the child scope can be cancelled independently.
 * Test scopes are returned unchanged.
 */
public fun CoroutineScope.childScope(
    dispatcher: CoroutineDispatcher,
    name: String,
): CoroutineScope {
    // Test scopes stay unchanged, so work keeps the test scheduler and job.
    return if (testScopeClass?.isInstance(this) == true) {
        this
    } else {
        val parent = coroutineContext.job
        // Cancelling the parent cancels this child, but a failing child coroutine does not cancel
        // the parent.
        val childJob = SupervisorJob(parent)
        this + dispatcher + childJob + CoroutineName(name)
    }
}

/**
 * Looked up by name so the test library is optional at runtime; null when absent.
 */
private val testScopeClass: Class<*>? = try {
    Class.forName("kotlinx.coroutines.test.TestScope")
} catch (_: ClassNotFoundException) {
    null
}
