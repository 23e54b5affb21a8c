/*
 * Holds a string provider, the Matrix client provider, the media repo factory's Impl, a context, a
 * permalink parser, the call notification event resolver, the fallback notification factory, the
 * feature flag service and the session store. It declares no methods, so it only keeps the
 * references it is built with.
 */
package io.element.android.libraries.push.impl.notifications

class DefaultNotifiableEventResolver(
    private val stringProvider: io.element.android.services.toolbox.impl.strings.AndroidStringProvider,
    private val clientProvider: io.element.android.libraries.matrix.api.MatrixClientProvider,
    private val notificationMediaRepoFactory: io.element.android.libraries.push.impl.notifications.DefaultNotificationMediaRepo.Factory.Impl,
    private val context: android.content.Context,
    private val permalinkParser: io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser,
    private val callNotificationEventResolver: io.element.android.libraries.push.impl.notifications.DefaultCallNotificationEventResolver,
    private val fallbackNotificationFactory: io.element.android.libraries.push.impl.notifications.FallbackNotificationFactory,
    private val featureFlagService: io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService,
    private val sessionStore: io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore,
)
