package io.element.android.features.invite.impl

import android.content.Context
import io.element.android.libraries.matrix.api.MatrixClient

/** Creates the per-session store of invites already seen. */
class DefaultSeenInvitesStoreFactory(
    private val context: Context,
    private val sessionObserver: Any?,
) {
    /** The store of the invites that the client's session has already seen. */
    fun create(client: MatrixClient) = DefaultSeenInvitesStore(context, client.sessionId)
}
