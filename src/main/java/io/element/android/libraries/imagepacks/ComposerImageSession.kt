package io.element.android.libraries.imagepacks

/**
 * Owns the bindings and maps text observations to the mutation commands.
 * A pending insertion is recognized when its exact text is observed.
 */
public class ComposerImageSession(initial: ComposerImageBindings = ComposerImageBindings()) {
    public var bindings: ComposerImageBindings = initial
        private set

    public var revision: Long = 0
        private set

    private var pending: ComposerImageBindings? = null

    /**
     * Inserts [image] and applies its token through [apply]. If [apply]
     * rejects the text mutation or throws, this change is undone.
     */
    public fun insert(
        currentText: String,
        start: Int,
        end: Int,
        image: PackImage,
        apply: (String) -> Boolean,
    ): Boolean {
        // Syncing with the latest text first may settle an earlier pending insertion.
        observeText(currentText)
        val current = bindings
        // Only one insertion can be pending at a time.
        if (pending != null) {
            return false
        }
        // A bad range or a full occurrence list returns false instead of throwing.
        val updated = runCatching {
            current.insert(start, end, image)
        }.getOrNull() ?: return false
        pending = updated
        return try {
            if (apply(image.token)) {
                true
            } else {
                pending = null
                // If the token text was already observed during apply, the old bindings are
                // reconciled with that text, so the new binding is discarded.
                replace(if (bindings.text == updated.text) current.reconcile(bindings.text) else bindings)
                false
            }
        } catch (exception: Exception) {
            pending = null
            replace(current.reconcile(bindings.text))
            throw exception
        }
    }

    public fun observeText(text: String) {
        val currentPending = pending
        when {
            // A pending insertion is adopted only on an exact text match; any other change drops
            // it.
            currentPending != null && text == currentPending.text -> {
                pending = null
                replace(currentPending)
            }
            text != bindings.text -> {
                pending = null
                replace(bindings.reconcile(text))
            }
        }
    }

    private fun replace(updated: ComposerImageBindings) {
        bindings = updated
        revision += 1
    }

    /**
     * The snapshot is applied only if nothing has been replaced since the given revision and the
     * text still matches.
     */
    public fun restore(revision: Long, snapshot: ComposerImageBindings) {
        if (this.revision == revision && pending == null && bindings.text == snapshot.text) {
            replace(snapshot)
        }
    }
}
