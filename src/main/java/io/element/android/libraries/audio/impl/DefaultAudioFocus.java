package io.element.android.libraries.audio.impl;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import io.element.android.libraries.audio.api.AudioFocus;
import io.element.android.libraries.audio.api.AudioFocusRequester;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

// Coordinates audio focus requests through the Android AudioManager
public final class DefaultAudioFocus implements AudioFocus {
    public DefaultAudioFocusChangeListener audioFocusChangeListener;
    public AudioFocusRequest audioFocusRequest;
    public final AudioManager audioManager;

    /**
     * Construction fails when the AudioManager service is unavailable, so the manager is non-null
     * afterwards.
     */
    public DefaultAudioFocus(Context context) {
        Object systemService = context.getSystemService(AudioManager.class);
        if (systemService == null) {
            throw new IllegalStateException("Required value was null.");
        }
        audioManager = (AudioManager) systemService;
    }

    /**
     * Abandons only the most recently stored request or listener. If focus was never requested,
     * this does nothing.
     */
    public final void releaseAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest request = this.audioFocusRequest;
            if (request != null) {
                audioManager.abandonAudioFocusRequest(request);
            }
        } else {
            DefaultAudioFocusChangeListener listener = this.audioFocusChangeListener;
            if (listener != null) {
                audioManager.abandonAudioFocus(listener);
            }
        }
    }

    /**
     * Each call replaces the stored request or listener without first abandoning the previous one.
     */
    public final void requestAudioFocus(AudioFocusRequester requester, Function0 onFocusLost) {
        DefaultAudioFocusChangeListener listener = new DefaultAudioFocusChangeListener(requester, onFocusLost);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
            int usage;
            // Ordinals 0 and 2 map to voice communication, and 1 and 3 map to media. Reordering
            // AudioFocusRequester changes these mappings.
            switch (requester.ordinal()) {
                case 0:
                case 2:
                    usage = AudioAttributes.USAGE_VOICE_COMMUNICATION;
                    break;
                case 1:
                case 3:
                    usage = AudioAttributes.USAGE_MEDIA;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            AudioAttributes attributes = attributesBuilder.setUsage(usage).build();
            // Recording a voice message takes exclusive focus
            int focusGain = requester != AudioFocusRequester.RecordVoiceMessage
                    ? AudioManager.AUDIOFOCUS_GAIN
                    : AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE;
            AudioFocusRequest.Builder requestBuilder = new AudioFocusRequest.Builder(focusGain)
                    .setAudioAttributes(attributes)
                    .setOnAudioFocusChangeListener(listener);
            // True makes the system send a duckable loss to the listener instead of lowering the
            // volume itself. Only ordinal 3 lets the system duck.
            boolean willPauseWhenDucked;
            switch (requester.ordinal()) {
                case 0:
                case 1:
                case 2:
                    willPauseWhenDucked = true;
                    break;
                case 3:
                    willPauseWhenDucked = false;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            AudioFocusRequest request = requestBuilder.setWillPauseWhenDucked(willPauseWhenDucked).build();
            audioManager.requestAudioFocus(request);
            // The request is kept whatever requestAudioFocus returned, so release can still
            // abandon it.
            audioFocusRequest = request;
            return;
        }
        // Before API 26 the legacy call uses stream types and always asks for transient exclusive
        // gain, whatever the requester.
        int streamType;
        switch (requester.ordinal()) {
            case 0:
            case 2:
                streamType = AudioManager.STREAM_VOICE_CALL;
                break;
            case 1:
            case 3:
                streamType = AudioManager.STREAM_MUSIC;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        audioManager.requestAudioFocus(listener, streamType, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
        audioFocusChangeListener = listener;
    }
}
