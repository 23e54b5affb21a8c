package io.element.android.libraries.designsystem.theme.components

/**
 * Where an icon comes from.
 */
sealed interface IconSource
