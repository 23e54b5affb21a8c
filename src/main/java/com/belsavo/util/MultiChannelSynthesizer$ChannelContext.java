/*
 * Per-channel state for a MultiChannelSynthesizer. It holds the preset and the shared ramps,
 * panner, pitch converter and volume units that every voice started on the channel is wired to.
 * Channel 9 starts as rhythm with preset 128.
 */
package com.belsavo.util;

import androidx.room.ObservedTableVersions;

import com.caverock.androidsvg.SVG;
import com.belsavo.unitgen.ExponentialRamp;
import com.belsavo.unitgen.LinearRamp;
import com.belsavo.unitgen.Multiply;
import com.belsavo.unitgen.Pan;
import com.belsavo.unitgen.PowerOfTwo;
import com.belsavo.unitgen.SineOscillator;

/**
 * Settings kept for each virtual MIDI channel of a MultiChannelSynthesizer.
 */
@SuppressWarnings("UnusedDeclaration")
public final class MultiChannelSynthesizer$ChannelContext {
	public final MultiChannelSynthesizer synthesizer;
	public final int channelIndex;
	public int presetIndex;
	/**
	 * Bend range in octaves; the default 1/6 octave is two semitones.
	 */
	public double bendRangeOctaves = (1 / 6.0);
	public LinearRamp timbreRamp;
	public LinearRamp pressureRamp;
	public Pan panner;
	public PowerOfTwo pitchToLinear;
	public ExponentialRamp volumeRamp;
	public Multiply volumeMultiplier;
	public SineOscillator lfo;
	public SVG groupContext;
	/**
	 * Built around this context, so VoiceAllocator$3 can read the channel back from the
	 * operation's versions.
	 */
	public final ObservedTableVersions voiceOperation;
	public boolean rhythm;

	public MultiChannelSynthesizer$ChannelContext(MultiChannelSynthesizer synthesizer, int index) {
		this.synthesizer = synthesizer;
		voiceOperation = new ObservedTableVersions(this);
		channelIndex = index;
		// Channel 9 is the rhythm channel
		if (index == 9) {
			rhythm = true;
			presetIndex = 128;
		}
	}

}
