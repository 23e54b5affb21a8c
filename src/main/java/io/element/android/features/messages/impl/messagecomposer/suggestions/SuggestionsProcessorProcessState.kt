/*
 * Each invoke calls the memory cache service's process with five null arguments and false, and
 * ignores any result.
 */
package io.element.android.features.messages.impl.messagecomposer.suggestions

import coil3.memory.MemoryCacheService

class SuggestionsProcessorProcessState(
    private val memoryCacheService: MemoryCacheService,
) {
    suspend operator fun invoke() {
        this.memoryCacheService.process_so4JWmQ(null, null, null, null, null, false)
        return
    }
}
