/*
 * Stateless singleton pattern key for At, read from wire tag 1.
 */
package uniffi.wysiwyg_composer;

public final class PatternKey$At extends PatternKey {
    public static final PatternKey$At INSTANCE = new PatternKey$At();
}
