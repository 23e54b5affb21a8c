package io.element.android.features.invite.impl

import android.content.Context
import io.element.android.libraries.matrix.api.core.SessionId

/** The invites one session has already seen. */
class DefaultSeenInvitesStore(
    private val context: Context,
    private val sessionId: SessionId,
)
