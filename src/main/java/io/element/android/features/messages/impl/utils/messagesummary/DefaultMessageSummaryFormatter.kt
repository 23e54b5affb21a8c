/*
 * Holds only the Android context that is passed in at construction.
 */
package io.element.android.features.messages.impl.utils.messagesummary

class DefaultMessageSummaryFormatter(
    private val context: android.content.Context,
)
