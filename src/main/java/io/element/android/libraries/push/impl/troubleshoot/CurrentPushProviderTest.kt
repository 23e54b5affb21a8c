package io.element.android.libraries.push.impl.troubleshoot

class CurrentPushProviderTest(
    private val pushService: io.element.android.libraries.push.impl.DefaultPushService,
    private val sessionId: String,
    private val stringProvider: io.element.android.services.toolbox.impl.strings.AndroidStringProvider,
)
