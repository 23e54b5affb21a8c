package io.element.android.libraries.matrix.impl.tracing

import io.element.android.libraries.core.meta.BuildMeta

/** The chat SDK's tracing configuration for this build. */
class RustTracingService(
    private val buildMeta: BuildMeta,
)
