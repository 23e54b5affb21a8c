package io.element.android.libraries.pushproviders.firebase

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight

/** Tells whether Google Play services can deliver Firebase pushes. */
class DefaultIsPlayServiceAvailable(
    private val context: Context,
) {
    fun isAvailable(): Boolean = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
