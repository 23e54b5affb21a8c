package io.element.android.compound.tokens.generated

import androidx.compose.ui.graphics.vector.ImageVector
import io.element.android.libraries.ui.strings.R

/** The design system's icons. */
object CompoundIcons {
    fun Chat() = ImageVector(R.drawable.ic_compound_chat)

    val KeySolid = ImageVector(R.drawable.ic_compound_key_solid)
}
