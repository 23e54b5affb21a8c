package io.element.android.features.location.impl.common.permissions

/** Presents the location permissions. */
class DefaultPermissionsPresenter {
    interface Factory {
        /** The assisted factory that the graph builds. */
        class Impl : Factory
    }
}
