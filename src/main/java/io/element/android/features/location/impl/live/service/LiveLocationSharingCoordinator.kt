package io.element.android.features.location.impl.live.service

import android.content.Context

/** Coordinates the live location sharing service with the shares in progress. */
class LiveLocationSharingCoordinator(
    private val context: Context,
    private val clock: Any?,
)
