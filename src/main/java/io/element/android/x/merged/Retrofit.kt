package io.element.android.x.merged

/**
 * The app class merged under Retrofit's `Retrofit` name: the Firebase new-installation-id
 * handler, whose six dependencies are set after construction.
 */
class Retrofit() {
    @JvmField var serviceMethodCache: Any? = null

    @JvmField var callFactory: Any? = null

    @JvmField var baseUrl: Any? = null

    @JvmField var converterFactories: Any? = null

    @JvmField var callAdapterFactories: Any? = null

    @JvmField var callbackExecutor: Any? = null

    /** The graphs' form: the six dependencies in field order. */
    constructor(
        serviceMethodCache: Any?,
        callFactory: Any?,
        baseUrl: Any?,
        converterFactories: Any?,
        callAdapterFactories: Any?,
        callbackExecutor: Any?,
    ) : this() {
        this.serviceMethodCache = serviceMethodCache
        this.callFactory = callFactory
        this.baseUrl = baseUrl
        this.converterFactories = converterFactories
        this.callAdapterFactories = callAdapterFactories
        this.callbackExecutor = callbackExecutor
    }
}
