package io.element.android.appnav.root

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.x.merged.RulerTrackingMap

class RootNavStateFlowFactory {
    /** Shared factory for several bindings built from five dependencies; classId selects which. */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>,
        private val fourth: Provider<*>,
        private val fifth: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> RulerTrackingMap(
                first() as DatabaseSessionStore,
                second() as DefaultCacheService,
                third() as MatrixSessionCache,
                fourth() as DefaultImageLoaderHolder,
                fifth() as DefaultSessionPreferencesStoreFactory,
            )
            else -> error("No binding for class id $classId")
        }
    }
}
