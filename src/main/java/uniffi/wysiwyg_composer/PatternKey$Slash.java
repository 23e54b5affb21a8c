/*
 * Stateless singleton pattern key for Slash, read from wire tag 3.
 */
package uniffi.wysiwyg_composer;

public final class PatternKey$Slash extends PatternKey {
    public static final PatternKey$Slash INSTANCE = new PatternKey$Slash();
}
