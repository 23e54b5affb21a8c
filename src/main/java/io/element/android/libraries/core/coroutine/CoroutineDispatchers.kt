/*
 * Holds one coroutine dispatcher, exposed as io, for callers to share.
 */
package io.element.android.libraries.core.coroutine

import kotlinx.coroutines.CoroutineDispatcher

class CoroutineDispatchers(
    val io: CoroutineDispatcher,
)
