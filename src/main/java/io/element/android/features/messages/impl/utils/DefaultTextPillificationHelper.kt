/*
 * Keeps a mention span provider, a permalink parser and a permalink builder, all of them fixed
 * when the object is constructed.
 */
package io.element.android.features.messages.impl.utils

class DefaultTextPillificationHelper(
    private val mentionSpanProvider: io.element.android.libraries.textcomposer.mentions.MentionSpanProvider,
    private val permalinkParser: io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser,
    private val permalinkBuilder: io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder,
)
