package io.element.android.features.invite.impl

import android.content.Context

/** Creates the per-session store of invites already seen. */
class DefaultSeenInvitesStoreFactory(
    private val context: Context,
    private val sessionObserver: Any?,
)
