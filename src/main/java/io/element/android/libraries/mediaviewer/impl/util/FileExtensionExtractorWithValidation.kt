package io.element.android.libraries.mediaviewer.impl.util

class FileExtensionExtractorWithValidation {
    class MetroFactory
}
