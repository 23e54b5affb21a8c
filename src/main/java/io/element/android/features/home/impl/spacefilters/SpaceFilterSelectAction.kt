/*
 * Turns one space filter and its shortcuts state into a no-argument click callback that selects
 * that filter.
 */
package io.element.android.features.home.impl.spacefilters

import io.element.android.libraries.matrix.api.spaces.SpaceServiceFilter

internal class SpaceFilterSelectAction(
    private val state: SpaceShortcutsState,
    private val filter: SpaceServiceFilter,
) : () -> Unit {
    override fun invoke() = state.onSelect(filter)
}
