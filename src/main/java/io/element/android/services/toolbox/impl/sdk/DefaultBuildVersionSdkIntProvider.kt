/*
 * Reports the running device's Build.VERSION.SDK_INT, and offers a singleton factory object whose
 * invoke builds a new provider on every call.
 */
package io.element.android.services.toolbox.impl.sdk

import android.os.Build
import dev.zacsweers.metro.internal.Factory
import io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider

class DefaultBuildVersionSdkIntProvider : BuildVersionSdkIntProvider {
    override fun sdkInt(): Int = Build.VERSION.SDK_INT

    /**
     * The graphs' factory for the SDK level provider.
     */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultBuildVersionSdkIntProvider()
    }
}
