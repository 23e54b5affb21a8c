/*
 * Serves as either a VoiceAllocator slot or a text field's mouse selection observer, depending on
 * the constructor. As a slot, voice holds the unit voice, tag the note tag (-1 when free), when
 * its age and on whether it is playing. As an observer, owner is the TextFieldSelectionState and
 * voice a callback run when a gesture starts or extends; tag holds the anchor offset and when the
 * raw press position. onStart sets the anchor, onDrag and onExtend move the other end through
 * updateSelection, and onDragDone ends the gesture.
 */
package com.belsavo.util;

import androidx.camera.view.PreviewView$$ExternalSyntheticLambda2;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState$InputType;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.foundation.text.selection.MouseSelectionObserver;
import androidx.compose.foundation.text.selection.SelectionAdjustment$Companion;
import androidx.compose.runtime.GapComposer$$ExternalSyntheticLambda1;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextPainter;
import androidx.compose.ui.text.TextRange;

/**
 * Voice slot of a VoiceAllocator; also used as the mouse selection observer of a text field.
 */
public final class VoiceAllocator$VoiceTracker implements MouseSelectionObserver {
	public Object voice;
	public int tag;
	public long when;
	public boolean on;
	public final Object owner;

	@Override
	public boolean onDrag_3MmeM6k(long j, PreviewView$$ExternalSyntheticLambda2 previewView$$ExternalSyntheticLambda2) {
        final TextFieldSelectionState state = (TextFieldSelectionState) owner;
        final TextLayoutState layoutState = state.textLayoutState;
		final TransformedTextFieldState value2 = state.textFieldState;
		final TextLayoutResult value = layoutState.getLayoutResult();
		if (!state.enabled || value == null) {
			return false;
		}
		if (value2.getVisualText().text.length() == 0) {
			return false;
		} else {
			// The visual selection is read before updateSelection runs, so a drag that moves the
			// selection clears on, and onDragDone then skips the suggestion.
			if (!TextRange.equals_impl0(value2.getVisualText().selection, this.updateSelection_12glfjA(j, previewView$$ExternalSyntheticLambda2, value, false))) {
				this.on = false;
			}
			return true;
		}
	}

	@Override
	public void onDragDone() {
		final TextFieldSelectionState state = (TextFieldSelectionState) owner;
		state.directDragGestureInitiator$delegate.setValue(TextFieldSelectionState$InputType.None);
		// on stays true only if the gesture started with i of two or more and no drag moved the
		// selection and no extend happened.
		if (this.on) {
			state.maybeSuggestSelectionRange();
		}
	}

	@Override
	public boolean onExtend_k_4lQ0M(long j) {
		final TextFieldSelectionState state = (TextFieldSelectionState) owner;
		final TextLayoutResult value = state.textLayoutState.getLayoutResult();
		if (!state.enabled || value == null) {
			return false;
		}

		if (state.textFieldState.getVisualText().text.length() == 0) {
			return false;
		}

		// Extending always cancels the suggestion and calls the gesture callback, then moves the
		// selection's free end with no adjustment.
		this.on = false;
		((GapComposer$$ExternalSyntheticLambda1) voice).invoke();
		this.updateSelection_12glfjA(j, SelectionAdjustment$Companion.None, value, false);

		return true;
	}

	@Override
	public boolean onExtendDrag_k_4lQ0M(long j) {
		return true;
	}

	@Override
	public boolean onStart_9KIMszo(long j, PreviewView$$ExternalSyntheticLambda2 previewView$$ExternalSyntheticLambda2, int i) {
        final TextFieldSelectionState state = (TextFieldSelectionState) owner;
        final TextLayoutResult value = state.textLayoutState.getLayoutResult();
		boolean z = false;
		if (state.enabled && value != null) {
			if (state.textFieldState.getVisualText().text.length() == 0) {
				return false;
			}

			// An i of two or more sets on, which onDragDone needs before it suggests a range.
			boolean b = i >= 2;
			this.on = b;
			state.directDragGestureInitiator$delegate.setValue(TextFieldSelectionState$InputType.Mouse);
			((GapComposer$$ExternalSyntheticLambda1) voice).invoke();

			// The anchor is reset and the press position saved, so updateSelection derives the
			// anchor from when; the start of the adjusted range then becomes the new anchor.
			state.previousRawDragOffset = -1;
			this.tag = -1;
			this.when = j;
			z = true;
			this.tag = (int)(this.updateSelection_12glfjA(j, previewView$$ExternalSyntheticLambda2, value, true) >> 32);
		}
		return z;
	}

	public long updateSelection_12glfjA(long rawStartOffset, PreviewView$$ExternalSyntheticLambda2 adjustment,
										TextLayoutResult previousRawDragOffset, boolean isStartHandle) {
		final TextFieldSelectionState state = (TextFieldSelectionState) this.owner;

		int length = previousRawDragOffset.layoutInput.text.text.length();
		int offset = this.tag;
		// A missing or out-of-range anchor, such as -1 or an offset beyond the text after an edit,
		// is recomputed from the press position in when.
		if (offset < 0 || offset > length) {
			offset = state.textLayoutState.getOffsetForPosition_3MmeM6k(this.when, false);
		}
		int offsetForPosition = state.textLayoutState.getOffsetForPosition_3MmeM6k(rawStartOffset, false);

		final long selection = state.updateSelection_QkiN0lo$foundation(state.textFieldState.getVisualText(), offset,
				offsetForPosition, false, adjustment, false, isStartHandle, null);

		// The first non-collapsed selection fixes the anchor at its start.
		if (this.tag == -1 && !TextRange.getCollapsed_impl(selection)) {
			this.tag = (int)(selection >> 32);
		}

		// TextRange keeps start in the high 32 bits and end in the low 32 bits. A reversed range
		// such as (8,3) is rebuilt as (3,8) before it is applied.
		long finial = (TextRange.getReversed_impl(selection) ? TextPainter.TextRange((int)(4294967295L & selection), (int)(selection >> 32)) : selection);

		state.textFieldState.selectCharsIn_5zc_tL8(finial);
		state.setTextToolbarState(TextToolbarState.Selection);

		return finial;
	}

	public VoiceAllocator$VoiceTracker(VoiceAllocator allocator){
		tag = -1;
        owner = allocator;
	}

    public VoiceAllocator$VoiceTracker(TextFieldSelectionState textfield_SelectionState,GapComposer$$ExternalSyntheticLambda1 ext){
        owner = textfield_SelectionState;
		voice = ext;
        tag = -1;
        when = 9205357640488583168L;
		on = true;
    }
}
