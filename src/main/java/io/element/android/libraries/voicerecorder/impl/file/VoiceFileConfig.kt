package io.element.android.libraries.voicerecorder.impl.file

/** Where and how the voice recorder writes its files. */
class VoiceFileConfig
