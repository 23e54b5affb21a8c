/*
 * Holds a knock-requests flow, a permissions flow and a coroutine scope, with no members that
 * combine them.
 */
package io.element.android.features.knockrequests.impl.data

class KnockRequestsService(
    private val knockRequestsFlow: kotlinx.coroutines.flow.Flow<*>,
    private val permissionsFlow: kotlinx.coroutines.flow.Flow<*>,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
)
