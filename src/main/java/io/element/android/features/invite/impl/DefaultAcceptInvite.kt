package io.element.android.features.invite.impl

class DefaultAcceptInvite {
    class MetroFactory
}
