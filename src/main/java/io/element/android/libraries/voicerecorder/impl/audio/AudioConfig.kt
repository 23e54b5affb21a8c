/*
 * Declares the voice recorder's audio config, a class with no members of its own.
 */
package io.element.android.libraries.voicerecorder.impl.audio

class AudioConfig
