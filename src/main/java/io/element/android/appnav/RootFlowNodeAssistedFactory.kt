package io.element.android.appnav


/** The node factory of the root flow and the screens merged with it; [Impl] picks the node by class id. */
interface RootFlowNodeAssistedFactory {
    typealias Impl = `RootFlowNodeAssistedFactory$Impl`
}
