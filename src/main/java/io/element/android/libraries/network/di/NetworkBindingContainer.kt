/*
 * Provides the app graph's HTTP logging interceptor through a factory that callers reach only by
 * its shared INSTANCE.
 */
package io.element.android.libraries.network.di

import dev.zacsweers.metro.internal.Factory
import okhttp3.logging.HttpLoggingInterceptor

/** The network bindings of the app graph. */
object NetworkBindingContainer {
    class ProvidesHttpLoggingInterceptorMetroFactory private constructor() : Factory<HttpLoggingInterceptor> {
        /**
         * Each call builds a new interceptor, so the one shared factory hands out no shared
         * interceptor.
         */
        override fun invoke(): HttpLoggingInterceptor = HttpLoggingInterceptor()

        companion object {
            @JvmField
            val INSTANCE = ProvidesHttpLoggingInterceptorMetroFactory()
        }
    }
}
