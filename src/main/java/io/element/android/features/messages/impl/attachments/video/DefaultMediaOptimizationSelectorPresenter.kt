package io.element.android.features.messages.impl.attachments.video

/** Presents the choice of media optimisation. */
class DefaultMediaOptimizationSelectorPresenter {
    interface Factory {
        /** The assisted factory that the graph builds from the class's own factory. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
