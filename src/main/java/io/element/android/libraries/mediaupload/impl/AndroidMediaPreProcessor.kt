package io.element.android.libraries.mediaupload.impl

/** Prepares media (compression, thumbnails) before it is sent. */
class AndroidMediaPreProcessor
