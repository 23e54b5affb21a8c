package io.element.android.features.invite.impl.acceptdecline

import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.DefaultDeclineInvite

/** The presenter of the accept / decline invite dialogs. */
class AcceptDeclineInvitePresenter(
    private val acceptInvite: DefaultAcceptInvite,
    private val declineInvite: DefaultDeclineInvite,
)
