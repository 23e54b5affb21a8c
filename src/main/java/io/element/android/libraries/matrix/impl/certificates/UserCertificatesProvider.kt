package io.element.android.libraries.matrix.impl.certificates

import android.content.Context

/** The certificates the user installed on the device, which the SDK clients trust. */
class UserCertificatesProvider(private val context: Context)
