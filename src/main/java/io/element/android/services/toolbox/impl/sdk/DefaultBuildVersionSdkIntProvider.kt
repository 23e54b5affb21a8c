package io.element.android.services.toolbox.impl.sdk

import android.os.Build
import io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider

class DefaultBuildVersionSdkIntProvider : BuildVersionSdkIntProvider {
    override fun sdkInt(): Int = Build.VERSION.SDK_INT

    class MetroFactory
}
