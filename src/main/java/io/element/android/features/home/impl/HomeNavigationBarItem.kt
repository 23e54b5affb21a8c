package io.element.android.features.home.impl

/**
 * The items of the home screen's bottom bar, in the order their stored index selects them.
 */
enum class HomeNavigationBarItem {
    Chats,
    Spaces,
}
