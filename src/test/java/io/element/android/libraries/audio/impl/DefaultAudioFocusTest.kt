package io.element.android.libraries.audio.impl

import android.media.AudioManager
import io.element.android.libraries.audio.api.AudioFocusRequester
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DefaultAudioFocusTest {
    @Test
    fun recordingTakesExclusiveFocusAndStopsOnLoss() {
        val context = RuntimeEnvironment.getApplication()
        val audioManager = shadowOf(context.getSystemService(AudioManager::class.java))
        val audioFocus = DefaultAudioFocus(context)
        var losses = 0
        audioFocus.requestAudioFocus(AudioFocusRequester.RecordVoiceMessage) { losses++ }
        val request = audioManager.lastAudioFocusRequest
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE, request.durationHint)
        request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertEquals(1, losses)
        audioFocus.releaseAudioFocus()
        assertSame(request.audioFocusRequest, audioManager.lastAbandonedAudioFocusRequest)
    }
}
