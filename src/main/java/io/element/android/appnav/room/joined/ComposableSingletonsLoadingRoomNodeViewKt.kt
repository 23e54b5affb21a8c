/*
 * Keeps the loading room screen's composable lambdas as single instances: a loading indicator and
 * an empty slot.
 */
package io.element.android.appnav.room.joined

import androidx.compose.runtime.Composable
import io.element.android.libraries.designsystem.components.GoGaLoadingIndicator

// Composable lambdas shared by the loading room view.
internal object ComposableSingletonsLoadingRoomNodeViewKt {
    /**
     * Stored once in this object, so each caller gets the same lambda.
     */
    internal val loadingIndicator: @Composable () -> Unit = {
        GoGaLoadingIndicator()
    }

    internal val emptyContent: @Composable () -> Unit = {}
}
