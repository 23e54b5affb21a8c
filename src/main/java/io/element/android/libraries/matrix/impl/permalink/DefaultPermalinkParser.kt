package io.element.android.libraries.matrix.impl.permalink

class DefaultPermalinkParser {
    class MetroFactory
}
