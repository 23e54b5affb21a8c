package io.element.android.features.space.impl.root

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.preferences.impl.tasks.DefaultClearCacheUseCase

/** Presenter of a space's screen. */
class SpacePresenter {
    /** The graphs' merged factory; the constructor that the graph calls picks what [invoke] builds. */
    class MetroFactory private constructor(private val classId: Int) : Factory<Any> {
        /** Builds the clear-cache use case (id 0), from the context, the client and six providers. */
        constructor(
            context: InstanceFactory<*>,
            client: InstanceFactory<*>,
            coroutineDispatchers: Provider<*>,
            cacheService: Provider<*>,
            okHttpClient: Provider<*>,
            pushService: Provider<*>,
            seenInvitesStore: Provider<*>,
            activeRoomsHolder: Provider<*>,
        ) : this(0)

        override fun invoke(): Any = when (classId) {
            0 -> DefaultClearCacheUseCase()
            else -> error("No binding for class id $classId")
        }
    }
}
