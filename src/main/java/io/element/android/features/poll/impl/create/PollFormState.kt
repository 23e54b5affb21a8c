package io.element.android.features.poll.impl.create

import kotlinx.collections.immutable.ImmutableList

/** The create-poll form: the question, the answers, whether results show before the end, and how many answers a voter picks. */
data class PollFormState(
    val question: String,
    val answers: ImmutableList<String>,
    val isDisclosed: Boolean,
    val maxSelections: Int,
)
