/*
 * Immutable value pairing a pattern key and its text with start and end positions. It compares,
 * hashes and prints by all four fields, so two patterns decoded separately from identical bytes
 * are equal and hash alike.
 */
package uniffi.wysiwyg_composer;

public final class SuggestionPattern {
    private final PatternKey key;
    private final int start;
    private final String text;
    private final int end;

    public SuggestionPattern(PatternKey key, String text, int start, int end) {
        this.key = key;
        this.text = text;
        this.start = start;
        this.end = end;
    }

    public final PatternKey getKey() {
        return this.key;
    }

    public final int getStart_pVg5ArA() {
        return this.start;
    }

    public final int getEnd_pVg5ArA() {
        return this.end;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof SuggestionPattern) && this.key.equals(((SuggestionPattern) obj).key) && this.text.equals(((SuggestionPattern) obj).text) && this.start == ((SuggestionPattern) obj).start && this.end == ((SuggestionPattern) obj).end);
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes with the multiplier 31 in the order key, text, start, end, so
        // swapping start and end changes the result.
        return (((((this.key.hashCode() * 31) + this.text.hashCode()) * 31) + Integer.hashCode(this.start)) * 31) + Integer.hashCode(this.end);
    }

    @Override
    public final String toString() {
        PatternKey patternKey = this.key;
        String str = this.text;
        // Start and end print as unsigned numbers, so a stored -1 shows as 4294967295.
        return "SuggestionPattern(key=" + patternKey + ", text=" + str + ", start=" + Integer.toUnsignedString(this.start) + ", end=" + Integer.toUnsignedString(this.end) + ")";
    }
}
