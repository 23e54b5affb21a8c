/*
 * Declares a messages presenter with no state or behaviour. Its MetroFactory is built with
 * twenty-three providers for the room screen's dependencies, and invoke reads none of them before
 * building a plain MessagesPresenter. Factory.Impl only stores its delegate.
 */
package io.element.android.features.messages.impl

import dev.zacsweers.metro.Provider

class MessagesPresenter {
    interface Factory {
        /** The assisted factory that the graph builds from the presenter's own factory. */
        class Impl(private val delegateFactory: Any) : Factory
    }

    /** The presenter's own factory, with the room's dependencies in the order the graphs pass them. */
    class MetroFactory(
        private val room: Provider<*>,
        private val voiceMessageComposerPresenterFactory: Provider<*>,
        private val timelineProtectionPresenter: Provider<*>,
        private val identityChangeStatePresenter: Provider<*>,
        private val linkPresenter: Provider<*>,
        private val customReactionPresenter: Provider<*>,
        private val reactionSummaryPresenter: Provider<*>,
        private val pinnedMessagesBannerPresenter: Provider<*>,
        private val roomCallStatePresenter: Provider<*>,
        private val roomMemberModerationPresenter: Provider<*>,
        private val snackbarDispatcher: Provider<*>,
        private val dispatchers: Provider<*>,
        private val clipboardHelper: Provider<*>,
        private val htmlConverterProvider: Provider<*>,
        private val buildMeta: Provider<*>,
        private val permalinkParser: Provider<*>,
        private val analyticsService: Provider<*>,
        private val encryptionService: Provider<*>,
        private val featureFlagService: Provider<*>,
        private val sendLocationAction: Provider<*>,
        private val markAsFullyRead: Provider<*>,
        private val activeLiveLocationShareManager: Provider<*>,
        private val sessionCoroutineScope: Provider<*>,
    ) : dev.zacsweers.metro.internal.Factory<Any> {
        /**
         * No provider is invoked, so this call creates none of the listed dependencies; each call
         * returns a new instance.
         */
        override fun invoke(): Any = MessagesPresenter()
    }
}
