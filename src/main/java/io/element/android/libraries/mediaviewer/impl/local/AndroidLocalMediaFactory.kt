package io.element.android.libraries.mediaviewer.impl.local

/** Makes local media from downloaded files. */
class AndroidLocalMediaFactory
