/*
 * Sends the editor's full text to the session after each change; only afterTextChanged does any
 * work.
 */
package io.element.android.features.messages.impl.messagecomposer

import android.text.Editable
import android.text.TextWatcher
import io.element.android.libraries.imagepacks.ComposerImageSession

class ObserveComposerImageTextWatcher(
    private val session: ComposerImageSession,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null Editable is sent as an empty string, so observeText always receives a non-null
        // value.
        val value = s?.toString() ?: ""
        this.session.observeText(value)
        return
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        return
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        return
    }
}
