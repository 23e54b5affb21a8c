package io.element.android.libraries.designsystem.components.list

/** What a list row shows beside its text. */
sealed interface ListItemContent {
    /** A switch, [checked] or not, which the row's tap toggles. */
    data class Switch(val checked: Boolean, val enabled: Boolean = true) : ListItemContent
}
