/*
 * Finds tracker slots by note tag and supplies the synthesizer for timestamps, fetching it lazily
 * from the first tracker's voice.
 */
package com.belsavo.util;

import com.belsavo.Synthesizer;
import com.belsavo.unitgen.UnitVoice;

/**
 * Keeps track of which voice plays which tagged note.
 */
public final class VoiceAllocator {
	public Synthesizer synthesizer;
	public VoiceAllocator$VoiceTracker[] trackers;
	public long tick;
	public int maxVoices;

	/**
	 * Returns the first slot holding tag, or null; a tag of -1 finds a free slot.
	 */
	public final VoiceAllocator$VoiceTracker findVoice(int tag) {
		for (VoiceAllocator$VoiceTracker tracker : this.trackers)
			if (tracker.tag == tag) {
				return tracker;
			}

		return null;
	}

	public final Synthesizer getSynthesizer() {
		if (synthesizer == null)
			synthesizer = ((UnitVoice)trackers[0].voice).getUnitGenerator().getSynthesizer();

		return synthesizer;
	}
}
