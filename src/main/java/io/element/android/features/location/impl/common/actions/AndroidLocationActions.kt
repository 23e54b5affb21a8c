/*
 * Keeps an Android Context as its only field and defines no methods.
 */
package io.element.android.features.location.impl.common.actions

class AndroidLocationActions(
    private val context: android.content.Context,
)
