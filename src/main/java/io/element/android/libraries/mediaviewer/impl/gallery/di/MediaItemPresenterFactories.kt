package io.element.android.libraries.mediaviewer.impl.gallery.di

import kotlin.reflect.KClass

/** Presenter factories of the gallery's media items, by media item class. */
class MediaItemPresenterFactories(
    private val factories: Map<KClass<*>, Any>,
)
