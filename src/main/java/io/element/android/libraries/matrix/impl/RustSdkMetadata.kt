package io.element.android.libraries.matrix.impl

class RustSdkMetadata {
    class MetroFactory
}
