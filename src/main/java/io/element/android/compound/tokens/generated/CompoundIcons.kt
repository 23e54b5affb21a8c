/*
 * Loads design-system icons from drawable resources as vector images; each access is composable
 * because vectorResource reads resources from the composition.
 */
package io.element.android.compound.tokens.generated

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import io.element.android.libraries.ui.strings.R

/** The design system's icons. */
object CompoundIcons {
    @Composable
    fun Chat() = ImageVector.vectorResource(R.drawable.ic_compound_chat)

    val KeySolid: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.ic_compound_key_solid)
}
