package io.element.android.features.poll.impl.history

/** The poll history presenter, from the session scope, the two poll actions, the history items factory and the room. */
class PollHistoryPresenter(
    private val sessionCoroutineScope: Any?,
    private val sendPollResponseAction: Any?,
    private val endPollAction: Any?,
    private val pollHistoryItemsFactory: Any?,
    private val room: Any?,
)
