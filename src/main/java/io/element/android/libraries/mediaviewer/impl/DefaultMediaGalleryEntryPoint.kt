/*
 * A class with no members and no constructor parameters.
 */
package io.element.android.libraries.mediaviewer.impl

class DefaultMediaGalleryEntryPoint
