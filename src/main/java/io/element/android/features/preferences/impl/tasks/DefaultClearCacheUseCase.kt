/*
 * An empty class with no constructor values, members or behaviour.
 */
package io.element.android.features.preferences.impl.tasks

class DefaultClearCacheUseCase
