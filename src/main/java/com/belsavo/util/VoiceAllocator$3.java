/*
 * Starts one tagged note when the scheduler runs it. It picks a tracker slot, marks it playing,
 * wires the slot's voice to the channel held by the operation and calls noteOn. Slot choice reuses
 * the tracker already holding the tag, else the first empty slot, else the oldest released voice,
 * else the oldest playing one; the allocator's tick orders their age.
 */
package com.belsavo.util;

import androidx.room.ObservedTableVersions;

import com.belsavo.engine.SynthesisEngine;
import com.belsavo.ports.UnitInputPort;
import com.belsavo.unitgen.UnitGenerator;
import com.belsavo.unitgen.UnitVoice;
import com.softsynth.shared.time.ScheduledCommand;

/**
 * Class to be scheduled in the future.
 */
public final class VoiceAllocator$3 implements ScheduledCommand {
	public final VoiceAllocator allocator;
	public final int tag;
	public final ObservedTableVersions operation;
	public final double frequency;
	public final double amplitude;

	public VoiceAllocator$3(VoiceAllocator allocator, int tag, ObservedTableVersions operation, double frequency,
			double loudness) {
		this.allocator = allocator;

		this.tag = tag;
		this.operation = operation;
		this.frequency = frequency;
		this.amplitude = loudness;
	}

	@Override
	public final void run() {
		VoiceAllocator$VoiceTracker oldestFree = null;
		VoiceAllocator$VoiceTracker oldestOn = null;
		VoiceAllocator$VoiceTracker tracker = this.allocator.findVoice(this.tag);

		if (tracker == null) {
			for (VoiceAllocator$VoiceTracker voiceTracker : this.allocator.trackers) {
				// A slot without a voice can't play the note
				if (voiceTracker.voice == null)
					continue;
				// An empty slot is taken right away
				if (voiceTracker.tag == -1) {
					tracker = voiceTracker;
					break;
				}

				if (voiceTracker.on) {
					if ((oldestOn == null) || (voiceTracker.when < oldestOn.when))
						oldestOn = voiceTracker;
				} else {
					if ((oldestFree == null) || (voiceTracker.when < oldestFree.when))
						oldestFree = voiceTracker;
				}
			}
			// Example: with tagged slots A on at 3, B off at 7 and C off at 5, C is taken ahead of
			// A. At least one tracker must hold a voice, or tracker is still null here.
			if (tracker == null) {
				// Prefer the oldest released voice, otherwise steal the oldest playing one
				if (oldestFree != null) {
					tracker = oldestFree;
				} else {
					tracker = oldestOn;
				}
			}
		}
		tracker.tag = this.tag;
		// Post-increment gives each allocation a distinct, rising age, so later oldest-slot
		// searches see this slot as the newest.
		tracker.when = this.allocator.tick++;
		tracker.on = true;

		UnitVoice voice = (UnitVoice) tracker.voice;
		MultiChannelSynthesizer$ChannelContext channel = (MultiChannelSynthesizer$ChannelContext) this.operation.versions;

		voice.usePreset(channel.presetIndex);
		UnitGenerator unitGenerator = voice.getUnitGenerator();
		UnitInputPort freqPort = (UnitInputPort)unitGenerator.getPortByName("FreqScaler");
		if (freqPort != null) {
			// Clearing first detaches a reused voice from the units of whichever channel played it
			// before.
			freqPort.disconnectAll();
			channel.pitchToLinear.output.connect(0, freqPort, 0);
		}

		UnitInputPort timbrePort = (UnitInputPort)unitGenerator.getPortByName("Timbre");
		if (timbrePort != null) {
			timbrePort.disconnectAll();
			channel.timbreRamp.output.connect(0, timbrePort, 0);
			// Takes the ramp's range and start value from the port, so channel controller values
			// stay within what this voice accepts.
			channel.timbreRamp.input.setup(timbrePort.minimum, timbrePort.defaultValue,
					timbrePort.maximum);
		}

		UnitInputPort pressurePort = (UnitInputPort)unitGenerator.getPortByName("Pressure");
		if (pressurePort != null) {
			pressurePort.disconnectAll();
			channel.pressureRamp.output.connect(0, pressurePort, 0);
			channel.pressureRamp.input.setup(pressurePort.minimum, pressurePort.defaultValue,
					pressurePort.maximum);
		}

		voice.getOutput().disconnectAll();
		// Every voice on the channel feeds inputA, so the channel volume scales them together.
		voice.getOutput().connect(0, channel.volumeMultiplier.inputA, 0);

		((UnitVoice) tracker.voice).noteOn(this.frequency, this.amplitude, ((SynthesisEngine) this.allocator.getSynthesizer()).createTimeStamp());
	}
}
