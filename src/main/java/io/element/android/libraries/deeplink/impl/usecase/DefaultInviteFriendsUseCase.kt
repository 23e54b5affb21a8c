package io.element.android.libraries.deeplink.impl.usecase

/** Invites friends to the app. */
class DefaultInviteFriendsUseCase
