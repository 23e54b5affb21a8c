package io.element.android.features.viewfolder.impl.folder

/** Presenter of the view-folder screen. */
class ViewFolderPresenter {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
