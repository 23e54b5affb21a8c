package io.element.android.libraries.push.impl.test

import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import android.content.res.Resources
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.intent.LoginIntentResolver
import io.element.android.features.announcement.impl.AnnouncementPresenter
import io.element.android.features.announcement.impl.AnnouncementStore
import io.element.android.features.messages.impl.timeline.DefaultHtmlConverterProvider
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory
import io.element.android.libraries.pushproviders.api.PushConfig
import io.element.android.libraries.pushstore.impl.clientsecret.DataStorePushClientSecretStore
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.x.merged.ConnectionPool
import io.element.android.x.merged.MemoryCacheService

/** Sends a test push through the push gateway, for the notification troubleshooter. */
class DefaultTestPush(
    private val pushGatewayApiFactory: DefaultPushGatewayApiFactory,
) {
    /** Asks the pusher's gateway ([config]) to push a test notification to it. */
    fun test(config: PushConfig) = pushGatewayApiFactory.create(config.url).notify(config.pushKey)

    /** Shared factory for several bindings built from one dependency; classId selects which. */
    class MetroFactory(
        private val dependency: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            // The push service's pushers manager, which holds the test push.
            0 -> ConnectionPool(dependency())
            // The announcement service's presenter, from the announcement store.
            1 -> AnnouncementPresenter(dependency() as AnnouncementStore)
            // The messages screen's knock requests banner renderer, from the knock requests presenter.
            2 -> MemoryCacheService(classId, dependency())
            // The licenses list presenter, from the licenses provider.
            3 -> LeaveSpacePresenter(classId, dependency())
            // The room's HTML converter, from the mention span provider.
            5 -> DefaultHtmlConverterProvider(dependency())
            // The analytics settings presenter, from the analytics preferences presenter.
            8 -> AnalyticsSettingsPresenter(classId, dependency())
            // The feature flag providers that the graph adds as one collection: the one provider.
            9 -> setOf(dependency())
            // The root flow's resolver of sign-in intents, from the OAuth redirect's parser.
            10 -> LoginIntentResolver(dependency() as DefaultOAuthUrlParser)
            11 -> DefaultTestPush(dependency() as DefaultPushGatewayApiFactory)
            // The push client secret, from its store.
            // The troubleshooter's push gateway API factory, on the Retrofit factory.
            12 -> DefaultPushGatewayApiFactory(dependency() as RetrofitFactory, 1)
            13 -> DefaultPushClientSecret(dependency() as DataStorePushClientSecretStore)
            14 -> AndroidStringProvider(dependency() as Resources)
            else -> error("No binding for class id $classId")
        }
    }
}
