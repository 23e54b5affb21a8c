package io.element.android.libraries.matrix.impl.platform

import io.element.android.libraries.core.meta.BuildMeta

/** Sets up the chat SDK's platform (logging, tracing) for this build. */
class RustInitPlatformService(
    private val buildMeta: BuildMeta,
)
