package io.element.android.features.invite.impl.acceptdecline

/** View that accepts or declines an invite. */
class DefaultAcceptDeclineInviteView
