package io.element.android.features.invitepeople.impl

class DefaultInvitePeoplePresenter {
    class MetroFactory
}
