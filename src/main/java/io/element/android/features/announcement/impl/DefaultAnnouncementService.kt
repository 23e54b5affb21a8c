package io.element.android.features.announcement.impl

/** Shows the app's announcements once, remembering which were seen. */
class DefaultAnnouncementService(
    private val announcementStore: Any?,
    private val announcementStoreAccess: Any?,
)
