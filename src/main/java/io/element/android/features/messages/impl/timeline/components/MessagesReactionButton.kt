/*
 * Draws the add-reaction button's icon from a vector drawable, with an accessibility description.
 */
package io.element.android.features.messages.impl.timeline.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import io.element.android.libraries.designsystem.theme.components.Icon
import ru.goga.chat.internal.debug.R

/** The add-reaction button's icon. */
@Composable
fun IconContent() {
    // Both the drawable and the description come from the imported R class, so they must exist in
    // that module's resources.
    Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_compound_reaction_add), contentDescription = stringResource(R.string.a11y_react_with_other_emojis))
}
