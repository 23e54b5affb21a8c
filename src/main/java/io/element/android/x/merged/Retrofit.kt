package io.element.android.x.merged

import dev.zacsweers.metro.Provider

/** App classes merged under Retrofit's name: six providers that the node factories read by field. */
class Retrofit(
    @JvmField val serviceMethodCache: Provider<*>,
    @JvmField val callFactory: Provider<*>,
    @JvmField val baseUrl: Provider<*>,
    @JvmField val converterFactories: Provider<*>,
    @JvmField val callAdapterFactories: Provider<*>,
    @JvmField val callbackExecutor: Provider<*>,
)
