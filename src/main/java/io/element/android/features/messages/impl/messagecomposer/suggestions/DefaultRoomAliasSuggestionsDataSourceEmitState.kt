/*
 * Each invoke emits a single null into the wrapped collector and suspends until that collector's
 * emit returns.
 */
package io.element.android.features.messages.impl.messagecomposer.suggestions

import io.element.android.features.space.impl.root.`SpacePresenter$present$lambda$2$$inlined$map$1$2`

class DefaultRoomAliasSuggestionsDataSourceEmitState(
    private val channelFlow: `SpacePresenter$present$lambda$2$$inlined$map$1$2`,
) {
    suspend operator fun invoke() {
        this.channelFlow.emit(null)
    }
}
