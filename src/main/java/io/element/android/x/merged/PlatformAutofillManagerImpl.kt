package io.element.android.x.merged

import android.content.Context
import io.element.android.libraries.core.meta.BuildMeta

/** The live location sharing notification creator, merged under Compose's `PlatformAutofillManagerImpl` name. */
class PlatformAutofillManagerImpl(
    private val context: Context,
    private val buildMeta: BuildMeta,
)
