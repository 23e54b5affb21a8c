package io.element.android.features.call.impl.pip

import io.element.android.x.merged.zzaa

/** Presents the call screen's picture-in-picture state. */
class PictureInPicturePresenter(
    private val pipSupportProvider: zzaa,
)
