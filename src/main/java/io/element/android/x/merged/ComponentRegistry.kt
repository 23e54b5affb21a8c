package io.element.android.x.merged

/** Holds the app class merged under coil's `ComponentRegistry.Builder` name: five dependencies set after construction. */
class ComponentRegistry {
    class Builder {
        @JvmField var interceptors: Any? = null

        @JvmField var mappers: Any? = null

        @JvmField var keyers: Any? = null

        @JvmField var lazyFetcherFactories: Any? = null

        @JvmField var lazyDecoderFactories: Any? = null
    }
}
