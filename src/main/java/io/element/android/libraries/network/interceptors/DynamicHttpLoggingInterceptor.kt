package io.element.android.libraries.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/** Logs the app's HTTP traffic through the logging interceptor that the graph gives it. */
class DynamicHttpLoggingInterceptor(
    private val appPreferencesStore: Any?,
    private val loggingInterceptor: HttpLoggingInterceptor,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = loggingInterceptor.intercept(chain)
}
