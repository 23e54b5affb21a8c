/*
 * Holds one feature flag's display data: key, title, optional description and icon, and enabled
 * state.
 */
package io.element.android.libraries.featureflag.ui.model

import io.element.android.libraries.designsystem.theme.components.IconSource

data class FeatureUiModel(
    val key: String,
    val title: String,
    val description: String?,
    val icon: IconSource?,
    val isEnabled: Boolean,
)
