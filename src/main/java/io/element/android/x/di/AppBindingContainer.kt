/*
 * Supplies app-level bindings for the dependency graph. Two plain functions build BuildMeta and
 * BuildType directly, and MainActivity calls providesBuildMeta itself. The nested factories wrap
 * them. Those with no inputs are singletons reached through INSTANCE. Those that need the context
 * or other bindings take Providers and cast what they yield on each invoke, so a provider of the
 * wrong type fails there with ClassCastException. No factory here caches its value.
 */
package io.element.android.x.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.x.BuildConfig
import io.element.android.x.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

/**
 * Provides the app-wide objects that come from the app module itself.
 */
object AppBindingContainer {
    /**
     * The defaults let a caller pass only a context: the build type comes from BuildConfig, and
     * the build is not marked as enterprise. The product name is read from the app_name string
     * resource.
     */
    fun providesBuildMeta(
        context: Context,
        buildType: BuildType = providesBuildType(),
        isEnterpriseBuild: Boolean = false,
    ): BuildMeta = BuildMeta(
        productionApplicationName = context.getString(R.string.app_name),
        buildType = buildType,
        isEnterpriseBuild = isEnterpriseBuild,
    )

    /**
     * Upper-cases BuildConfig.BUILD_TYPE to match an enum constant, so "release" looks up RELEASE.
     * A value with no matching constant makes valueOf throw IllegalArgumentException.
     */
    fun providesBuildType(): BuildType = BuildType.valueOf(BuildConfig.BUILD_TYPE.uppercase())

    class ProvidesAppCoroutineScopeMetroFactory private constructor() : Factory<CoroutineScope> {
        // Each invoke returns a new MainScope, a SupervisorJob on Dispatchers.Main, so one failing
        // child does not cancel the others.
        override fun invoke(): CoroutineScope = MainScope()

        companion object {
            @JvmField
            val INSTANCE = ProvidesAppCoroutineScopeMetroFactory()
        }
    }

    class ProvidesCoroutineDispatchersMetroFactory private constructor() : Factory<CoroutineDispatchers> {
        /**
         * Sets only the io argument, to Dispatchers.IO.
         */
        override fun invoke() = CoroutineDispatchers(io = Dispatchers.IO)

        companion object {
            @JvmField
            val INSTANCE = ProvidesCoroutineDispatchersMetroFactory()
        }
    }

    class ProvidesBuildTypeMetroFactory private constructor() : Factory<BuildType> {
        /**
         * Delegates to providesBuildType, so the graph and direct callers get the build type the
         * same way.
         */
        override fun invoke() = providesBuildType()

        companion object {
            @JvmField
            val INSTANCE = ProvidesBuildTypeMetroFactory()
        }
    }

    class ProvidesSnackbarDispatcherMetroFactory private constructor() : Factory<SnackbarDispatcher> {
        /**
         * Each invoke returns a new SnackbarDispatcher.
         */
        override fun invoke() = SnackbarDispatcher()

        companion object {
            @JvmField
            val INSTANCE = ProvidesSnackbarDispatcherMetroFactory()
        }
    }

    class ProvidesBuildMetaMetroFactory(
        private val buildType: Provider<BuildType>,
        private val isEnterpriseBuild: Provider<*>,
        private val context: Provider<*>,
    ) : Factory<BuildMeta> {
        /**
         * Resolves each provider at invoke time. The enterprise flag is read off the
         * DefaultIsEnterpriseBuild object and replaces the false default.
         */
        override fun invoke() = providesBuildMeta(
            context() as Context,
            buildType(),
            (isEnterpriseBuild() as DefaultIsEnterpriseBuild).isEnterpriseBuild,
        )
    }

    class ProvidesSharedPreferencesMetroFactory(private val context: Provider<*>) : Factory<SharedPreferences> {
        override fun invoke(): SharedPreferences {
            val context = context() as Context
            // The file name is the package name plus _preferences, so package x.y reads
            // x.y_preferences. MODE_PRIVATE keeps the file to this app.
            return context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        }
    }

    class ProvidesResourcesMetroFactory(private val context: Provider<*>) : Factory<Resources> {
        override fun invoke(): Resources = (context() as Context).resources
    }

    class ProvidesCacheDirectoryMetroFactory(private val context: Provider<*>) : Factory<File> {
        /**
         * The system may clear cacheDir when storage runs low, unlike the filesDir that the next
         * factory returns.
         */
        override fun invoke(): File = (context() as Context).cacheDir
    }

    class ProvidesBaseDirectoryMetroFactory(private val context: Provider<*>) : Factory<File> {
        override fun invoke(): File = (context() as Context).filesDir
    }
}
