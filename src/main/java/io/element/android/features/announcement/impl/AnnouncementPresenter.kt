package io.element.android.features.announcement.impl

/** Presents an announcement and marks it seen in the announcement store. */
class AnnouncementPresenter(
    private val announcementStore: AnnouncementStore,
)
