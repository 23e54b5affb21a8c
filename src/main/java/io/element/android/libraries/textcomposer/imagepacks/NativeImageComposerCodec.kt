/*
 * Declares NativeImageComposerCodec as a class with no constructor parameters or members.
 */
package io.element.android.libraries.textcomposer.imagepacks

class NativeImageComposerCodec
