package io.element.android.x.di

import android.content.Context
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.x.R

/**
 * Provides the app-wide objects that come from the app module itself.
 */
object AppBindingContainer {
    fun providesBuildMeta(context: Context): BuildMeta = BuildMeta(
        productionApplicationName = context.getString(R.string.app_name),
    )
}
