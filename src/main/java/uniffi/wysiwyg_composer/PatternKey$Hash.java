/*
 * Stateless singleton pattern key for Hash, read from wire tag 2.
 */
package uniffi.wysiwyg_composer;

public final class PatternKey$Hash extends PatternKey {
    public static final PatternKey$Hash INSTANCE = new PatternKey$Hash();
}
