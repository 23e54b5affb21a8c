package io.element.android.libraries.mediaupload.impl

class VideoCompressor {
    class MetroFactory
}
