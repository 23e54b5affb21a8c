package io.element.android.libraries.emoji.impl.picker

/** Presents the emoji picker. */
class DefaultEmojiPickerPresenter {
    interface Factory {
        /** The assisted factory that the graph builds from the class's own factory. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
