/*
 * Stateless singleton pattern key for Colon, read from wire tag 5.
 */
package uniffi.wysiwyg_composer;

public final class PatternKey$Colon extends PatternKey {
    public static final PatternKey$Colon INSTANCE = new PatternKey$Colon();
}
