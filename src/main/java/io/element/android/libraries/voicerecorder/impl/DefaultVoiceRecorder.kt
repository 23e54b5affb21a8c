package io.element.android.libraries.voicerecorder.impl

/** Records voice messages of a room. */
class DefaultVoiceRecorder
