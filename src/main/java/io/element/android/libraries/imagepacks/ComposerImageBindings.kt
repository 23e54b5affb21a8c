/*
 * Tracks composer text together with the image tokens placed in it, each recorded as an occurrence
 * at a UTF-16 offset. The init block checks every occurrence against the text it claims to cover.
 * insert writes a token into a range, and reconcile follows an arbitrary text edit. Both build a
 * new instance, so each result passes through the same checks.
 */
package io.element.android.libraries.imagepacks

import java.util.UUID

private const val MAX_COMPOSER_IMAGE_OCCURRENCES = 100

/**
 * Ordered map from original UTF-16 ranges to inserted image tokens.
 * Valid occurrence ranges are disjoint and sorted by start.
 */
public class ComposerImageBindings public constructor(
    public val text: String = "",
    occurrences: List<OwnedEmote> = emptyList(),
) {
    /**
     * Copies the caller's list, so later changes to that list cannot affect these bindings.
     */
    public val occurrences: List<OwnedEmote> = occurrences.toList()

    init {
        require(occurrences.size <= MAX_COMPOSER_IMAGE_OCCURRENCES)
        // Touching ranges, where one ends exactly where the next starts, are allowed.
        require(occurrences.zipWithNext().all { (a, b) -> a.end <= b.start })
        require(
            occurrences.all {
                // Each occurrence must still read exactly its token at its offset.
                it.start >= 0 && it.end <= text.length &&
                    text.substring(it.start, it.end) == it.image.token
            },
        )
        require(occurrences.map { it.id }.toSet().size == occurrences.size)
    }

    /**
     * Example: in "hello world", replacing 6..11 with a 7-character token gives delta 2. An
     * occurrence at 11 moves to 13, and one overlapping 6..11 is dropped.
     */
    public fun insert(start: Int, end: Int, image: PackImage): ComposerImageBindings {
        require(
            start in 0..text.length &&
                start <= end &&
                end <= text.length &&
                occurrences.size < MAX_COMPOSER_IMAGE_OCCURRENCES,
        )
        val delta = image.token.length - (end - start)
        val kept = occurrences.mapNotNull { occurrence ->
            when {
                occurrence.end <= start -> occurrence
                occurrence.start >= end -> occurrence.copy(
                    start = occurrence.start + delta,
                )
                else -> null
            }
        }
        val inserted = OwnedEmote(
            id = UUID.randomUUID().toString(),
            start = start,
            image = image,
        )
        // Going through the constructor revalidates the new list and throws if any token no longer
        // lines up.
        return ComposerImageBindings(
            text = text.replaceRange(start, end, image.token).toString(),
            occurrences = (kept + inserted).sortedBy { it.start },
        )
    }

    /**
     * Reconciles a bindable text change with one shifted interval.
     */
    public fun reconcile(newText: String): ComposerImageBindings {
        if (newText == text) {
            return this
        }
        val shortestLength = minOf(text.length, newText.length)
        var prefix = 0
        // Counts leading characters shared by the old and new text.
        while (prefix < shortestLength && text[prefix] == newText[prefix]) prefix += 1
        var suffix = 0
        while (
            suffix < shortestLength &&
            text[text.length - 1 - suffix] == newText[newText.length - 1 - suffix]
        ) {
            suffix += 1
        }
        // Prefix and suffix can overlap on repeated characters: "aa" to "aaa" gives prefix 2 and
        // suffix 2, so overlap is 2 and is taken from the suffix, giving the changed range 2..2.
        val overlap = maxOf(0, prefix + suffix - shortestLength)
        val changedStart = prefix
        // changedEnd is in old-text coordinates. For "abXcd" to "abYYcd": prefix 2, suffix 2,
        // overlap 0, range 2..3, delta 1.
        val changedEnd = text.length - suffix + overlap
        val delta = newText.length - text.length
        val updated = occurrences.mapNotNull { occurrence ->
            when {
                occurrence.end <= changedStart -> occurrence
                // An occurrence at 3..5 in that example moves to start 4.
                occurrence.start >= changedEnd -> occurrence.copy(
                    start = occurrence.start + delta,
                )
                else -> null
            }
        }
        return ComposerImageBindings(newText, updated)
    }
}
