/*
 * An empty class with no members, built by RoomNamesCache.MetroFactory for any class id other than
 * 0.
 */
package io.element.android.libraries.matrix.ui.messages

class RoomMemberProfilesCache
