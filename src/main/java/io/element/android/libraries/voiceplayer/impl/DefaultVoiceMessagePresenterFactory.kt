/*
 * Holds what voice message presenters are built from: the analytics service, a coroutine scope,
 * and nullable factories for the voice player and its media repo.
 */
package io.element.android.libraries.voiceplayer.impl

class DefaultVoiceMessagePresenterFactory(
    private val analyticsService: io.element.android.services.analytics.api.AnalyticsService,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val voiceMessagePlayerFactory: io.element.android.x.merged.FormBody.Builder?,
    private val voiceMessageMediaRepoFactory: io.element.android.x.merged.FormBody.Builder?,
)
