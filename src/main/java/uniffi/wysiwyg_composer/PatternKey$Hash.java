/*
 * Stateless singleton pattern key for Hash, read from wire tag 2.
 */
package uniffi.wysiwyg_composer;

import kotlin.jvm.optionals.OptionalsKt;

public final class PatternKey$Hash extends OptionalsKt {
    public static final PatternKey$Hash INSTANCE = new PatternKey$Hash();
}
