package io.element.android.features.preferences.impl.labs

/** Callers name the Java `LabsNodeAssistedFactory$Impl` as the nested `LabsNodeAssistedFactory.Impl`. */
class LabsNodeAssistedFactory {
    typealias Impl = `LabsNodeAssistedFactory$Impl`
}
