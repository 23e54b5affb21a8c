package io.element.android.features.share.impl

/** The node factories merged into one class; Kotlin callers name the Java class `Impl`. */
interface ShareNodeAssistedFactory {
    typealias Impl = `ShareNodeAssistedFactory$Impl`
}
