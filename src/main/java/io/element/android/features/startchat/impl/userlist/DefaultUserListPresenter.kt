package io.element.android.features.startchat.impl.userlist

/** Presents a list of users. */
class DefaultUserListPresenter {
    interface DefaultUserListFactory {
        /** The assisted factory that the graph builds from the class's own factory. */
        class Impl(private val delegateFactory: Any) : DefaultUserListFactory
    }
}
