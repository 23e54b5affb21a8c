/*
 * Stateless singleton pattern key for At, read from wire tag 1.
 */
package uniffi.wysiwyg_composer;

import kotlin.jvm.optionals.OptionalsKt;

public final class PatternKey$At extends OptionalsKt {
    public static final PatternKey$At INSTANCE = new PatternKey$At();
}
