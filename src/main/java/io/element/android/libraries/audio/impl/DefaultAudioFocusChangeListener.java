/*
 * Reacts to audio focus changes for one requester. A transient loss, with or without ducking,
 * calls onFocusLost only for requester ordinals 0 and 3, a permanent loss always calls it, and a
 * gain is only logged. DefaultAudioFocus creates one listener per request and registers it with
 * the AudioManager.
 */
package io.element.android.libraries.audio.impl;

import android.media.AudioManager;

import io.element.android.libraries.audio.api.AudioFocusRequester;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

// Handles audio focus changes according to the requester
public final class DefaultAudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final Function0 onFocusLost;
    public final AudioFocusRequester requester;

    public DefaultAudioFocusChangeListener(AudioFocusRequester requester, Function0 onFocusLost) {
        this.onFocusLost = onFocusLost;
        this.requester = requester;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            Timber.Forest.d("AudioFocus: transient loss (" + focusChange + ")");
            // Ordinals 1 and 2 ignore a transient loss and keep playing.
            switch (requester.ordinal()) {
                case 0:
                case 3:
                    onFocusLost.invoke();
                    return;
                case 1:
                case 2:
                    return;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // A permanent loss ends focus for every requester, so the callback runs regardless of
        // ordinal.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            Timber.Forest.d("AudioFocus: AUDIOFOCUS_LOSS");
            onFocusLost.invoke();
            return;
        }
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            Timber.Forest.d("AudioFocus: AUDIOFOCUS_GAIN");
        }
    }
}
