/*
 * Declares an empty entry point class, with no members or state.
 */
package io.element.android.features.space.impl

class DefaultSpaceEntryPoint

