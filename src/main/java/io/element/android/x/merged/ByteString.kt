package io.element.android.x.merged

/** App classes merged under okio's `ByteString` name; the graph builds its companion, the notification reply-message extractor. */
class ByteString {
    class Companion
}
