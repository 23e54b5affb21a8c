/*
 * Holds two composable lambdas as fixed values in one object, so every use shares the same
 * instances; the second one renders SpaceShortcutsView twice from a single filter list, one above
 * the other.
 */
package io.element.android.features.home.impl.spacefilters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import io.element.android.compound.tokens.generated.CompoundIcons
import io.element.android.libraries.designsystem.theme.components.Icon

@Suppress("ktlint:standard:enum-entry-name-case", "EnumEntryName", "ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object `ComposableSingletons$SpaceShortcutsViewKt` {
    val `lambda$630860532`: @Composable (() -> Unit) = @Composable {
        // A null content description marks the icon as decorative, so accessibility services do
        // not announce it.
        Icon(imageVector = CompoundIcons.Chat(), contentDescription = null)
    }
    val `lambda$2098973501`: @Composable (() -> Unit) = @Composable {
        val filters = aSelectingSpaceFiltersState().availableFilters
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            SpaceShortcutsView(state = SpaceShortcutsState(filters))
            // Passes the first filter's room id as the second argument; first() throws on an empty
            // list, so at least one filter is required.
            SpaceShortcutsView(state = SpaceShortcutsState(filters, filters.first().spaceRoom.roomId))
        }
    }
}
