package io.element.android.features.knockrequests.impl.banner

/** The messages screen's banner of pending knock requests, from the knock requests service and the session scope. */
class KnockRequestsBannerPresenter(
    private val knockRequestsService: Any?,
    private val sessionCoroutineScope: Any?,
)
