package io.element.android.features.invite.impl.declineandblock

class DefaultDeclineAndBlockEntryPoint

