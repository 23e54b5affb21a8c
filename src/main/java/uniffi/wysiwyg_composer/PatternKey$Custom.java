/*
 * Pattern key carrying a caller-given string v1, read from wire tag 4 followed by its
 * length-prefixed UTF-8 bytes. Two Custom keys are equal exactly when their v1 strings are equal,
 * and the hash follows v1 alone.
 */
package uniffi.wysiwyg_composer;

public final class PatternKey$Custom extends PatternKey {
    private final String v1;

    public PatternKey$Custom(String str) {
        this.v1 = str;
    }

    public final String getV1() {
        return this.v1;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof PatternKey$Custom) && this.v1.equals(((PatternKey$Custom) obj).v1));
    }

    @Override
    public final int hashCode() {
        return this.v1.hashCode();
    }

    @Override
    public final String toString() {
        return "Custom(v1=" + this.v1 + ")";
    }
}
