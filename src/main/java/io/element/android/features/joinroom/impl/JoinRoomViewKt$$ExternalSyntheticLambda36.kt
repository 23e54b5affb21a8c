/*
 * Class that holds only the private integer classId it is constructed with.
 */
package io.element.android.features.joinroom.impl

class `JoinRoomViewKt$$ExternalSyntheticLambda36`(private val classId: Int)
