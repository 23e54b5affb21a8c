package io.element.android.features.messages.impl.messagecomposer

import dev.zacsweers.metro.Provider

class MessageComposerPresenter {
    interface Factory {
        /** The assisted factory that the graph builds from the presenter's own factory. */
        class Impl(private val delegateFactory: Any) : Factory
    }

    /** The presenter's own factory, with the room's dependencies in the order the graphs pass them. */
    class MetroFactory(
        private val sessionCoroutineScope: Provider<*>,
        private val room: Provider<*>,
        private val mediaPickerProvider: Provider<*>,
        private val sessionPreferencesStore: Provider<*>,
        private val localMediaFactory: Provider<*>,
        private val mediaSenderFactory: Provider<*>,
        private val snackbarDispatcher: Provider<*>,
        private val analyticsService: Provider<*>,
        private val locationService: Provider<*>,
        private val messageComposerContext: Provider<*>,
        private val richTextEditorStateFactory: Provider<*>,
        private val permalinkParser: Provider<*>,
        private val permalinkBuilder: Provider<*>,
        private val permissionsPresenterFactory: Provider<*>,
        private val timelineController: Provider<*>,
        private val mentionSpanProvider: Provider<*>,
        private val pillificationHelper: Provider<*>,
        private val suggestionsProcessor: Provider<*>,
        private val mediaOptimizationConfigProvider: Provider<*>,
        private val notificationConversationService: Provider<*>,
        private val slashCommandService: Provider<*>,
        private val featureFlagService: Provider<*>,
        private val contentScannerService: Provider<*>,
        private val eventContentValidationCache: Provider<*>,
        private val emojiPickerPresenterFactory: Provider<*>,
        private val emojiPickerRenderer: Provider<*>,
        private val draftService: Provider<*>,
        private val imagePackSender: Provider<*>,
    ) : dev.zacsweers.metro.internal.Factory<Any> {
        override fun invoke(): Any = MessageComposerPresenter()
    }
}
