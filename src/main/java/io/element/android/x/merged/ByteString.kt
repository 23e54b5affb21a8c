package io.element.android.x.merged

/** App classes merged under okio's `ByteString` name. */
class ByteString {
    class Companion
}
