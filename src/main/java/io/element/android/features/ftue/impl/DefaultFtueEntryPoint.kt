/*
 * Declares an empty class with no members and no constructor arguments.
 */
package io.element.android.features.ftue.impl

class DefaultFtueEntryPoint

