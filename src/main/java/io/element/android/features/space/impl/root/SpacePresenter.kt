package io.element.android.features.space.impl.root

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.features.preferences.impl.tasks.DefaultClearCacheUseCase
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.x.merged.TransformScopeImpl

/** Presenter of a space's screen. */
class SpacePresenter {
    /**
     * The graphs' merged factory of eight dependencies. It takes no class id: the static types of
     * the arguments pick the constructor, and the constructor picks what [invoke] builds.
     */
    class MetroFactory private constructor(
        private val classId: Int,
        private vararg val dependencies: Provider<*>,
    ) : Factory<Any> {
        /** Builds the clear-cache use case (id 0). */
        constructor(
            context: InstanceFactory<*>,
            matrixClient: InstanceFactory<*>,
            coroutineDispatchers: Provider<*>,
            defaultCacheService: Provider<*>,
            okHttpClient: Provider<*>,
            pushService: Provider<*>,
            seenInvitesStore: Provider<*>,
            activeRoomsHolder: Provider<*>,
        ) : this(
            0, context, matrixClient, coroutineDispatchers, defaultCacheService, okHttpClient, pushService,
            seenInvitesStore, activeRoomsHolder,
        )

        /** Builds the join-room presenter, merged under the name [TransformScopeImpl] (id 1). */
        constructor(
            matrixClient: InstanceFactory<*>,
            joinRoom: SendQueues.MetroFactory,
            knockRoom: DefaultAudioFocus.MetroFactory,
            cancelKnockRoom: DefaultAudioFocus.MetroFactory,
            forgetRoom: DefaultAudioFocus.MetroFactory,
            acceptDeclineInvitePresenter: RetrofitFactory.MetroFactory,
            buildMeta: Provider<*>,
            seenInvitesStore: SendQueues.MetroFactory,
        ) : this(
            1, matrixClient, joinRoom, knockRoom, cancelKnockRoom, forgetRoom, acceptDeclineInvitePresenter,
            buildMeta, seenInvitesStore,
        )

        override fun invoke(): Any = when (classId) {
            0 -> DefaultClearCacheUseCase()
            else -> TransformScopeImpl()
        }
    }
}
