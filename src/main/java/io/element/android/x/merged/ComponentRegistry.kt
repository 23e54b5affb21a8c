package io.element.android.x.merged

/** Holds the app class merged under coil's `ComponentRegistry.Builder` name: five dependencies, given at construction or set after it. */
class ComponentRegistry {
    class Builder {
        @JvmField var interceptors: Any? = null

        @JvmField var mappers: Any? = null

        @JvmField var keyers: Any? = null

        @JvmField var lazyFetcherFactories: Any? = null

        @JvmField var lazyDecoderFactories: Any? = null

        constructor()

        /** Sets the five dependencies in the order the callers give them. */
        constructor(interceptors: Any?, mappers: Any?, keyers: Any?, lazyFetcherFactories: Any?, lazyDecoderFactories: Any?) {
            this.interceptors = interceptors
            this.mappers = mappers
            this.keyers = keyers
            this.lazyFetcherFactories = lazyFetcherFactories
            this.lazyDecoderFactories = lazyDecoderFactories
        }
    }
}
