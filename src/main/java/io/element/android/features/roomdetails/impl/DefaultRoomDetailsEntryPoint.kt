/*
 * An empty class with no members, state or behaviour of its own.
 */
package io.element.android.features.roomdetails.impl

class DefaultRoomDetailsEntryPoint

