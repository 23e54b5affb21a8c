/*
 * Holds every argument of an ExpandingAttributionButton call, so the composable can be called
 * again later with only a composer and flags. Each held value is passed through as it is.
 */
package org.maplibre.compose.overlay

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.style.StyleState

class AttributionKtExternalSyntheticLambda1(
    val cameraState: CameraState,
    val styleState: StyleState,
    val modifier: Modifier,
    val alignment: Alignment,
    val threeArgContent: Function3<Any?, Any?, Any?, Any?>,
    val fourArgContent: Function4<Any?, Any?, Any?, Any?, Any?>,
    val firstStyle: AttributionStyle,
    val secondStyle: AttributionStyle,
    val firstCallback: Function1<Any?, Any?>,
    val secondCallback: Function1<Any?, Any?>,
    changed: Int,
) : (Any?, Any?) -> Any? {

    /**
     * The composer must be a GapComposer or the cast throws. The flags passed to the button come
     * from updateChangedFlags(73) and not from changedFlags. The constructor's changed parameter
     * is not kept, so it has no effect here.
     */
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        val gapComposer = composer as GapComposer
        val flags = updateChangedFlags(73)
        ExpandingAttributionButton(
            cameraState, styleState, modifier, alignment, threeArgContent, fourArgContent,
            firstStyle, secondStyle, firstCallback, secondCallback, gapComposer, flags,
        )
        return Unit
    }
}
