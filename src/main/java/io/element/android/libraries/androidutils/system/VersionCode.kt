package io.element.android.libraries.androidutils.system

import android.content.Context

/** The app's version code, as the manifest declares it. */
fun getVersionCodeFromManifest(context: Context): Long =
    context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
