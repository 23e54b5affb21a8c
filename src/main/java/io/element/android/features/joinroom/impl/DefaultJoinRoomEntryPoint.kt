/*
 * Declares an empty class with no constructor parameters, members or behaviour.
 */
package io.element.android.features.joinroom.impl

class DefaultJoinRoomEntryPoint

