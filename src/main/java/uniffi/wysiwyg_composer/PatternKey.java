package uniffi.wysiwyg_composer;

/**
 * The key that starts a composer suggestion: At, Hash, Slash, Colon or a Custom string.
 */
public abstract class PatternKey {
}
