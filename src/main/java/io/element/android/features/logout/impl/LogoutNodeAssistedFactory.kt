package io.element.android.features.logout.impl

interface LogoutNodeAssistedFactory {
    /** The Java factory that builds the logout, lock-screen, login, messages and settings screens. */
    typealias Impl = `LogoutNodeAssistedFactory$Impl`
}
