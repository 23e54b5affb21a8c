/*
 * Declares a class with no members, so it holds no state.
 */
package io.element.android.libraries.matrix.impl.media

class RustMediaPreviewService
