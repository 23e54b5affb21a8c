package io.element.android.libraries.mediaviewer.impl.gallery.di

/** Presenter factories of the gallery's media items. */
class MediaItemPresenterFactories
