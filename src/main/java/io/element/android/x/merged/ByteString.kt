package io.element.android.x.merged

/** Holds the app class merged under okio's `ByteString.Companion` name: a dependency-free part a flow node is built with. */
class ByteString {
    class Companion
}
