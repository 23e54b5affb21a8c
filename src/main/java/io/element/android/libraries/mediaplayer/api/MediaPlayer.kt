/*
 * An interface with no members, which DefaultMediaPlayer implements.
 */
package io.element.android.libraries.mediaplayer.api

interface MediaPlayer
