/*
 * Stateless singleton pattern key for Slash, read from wire tag 3.
 */
package uniffi.wysiwyg_composer;

import kotlin.jvm.optionals.OptionalsKt;

public final class PatternKey$Slash extends OptionalsKt {
    public static final PatternKey$Slash INSTANCE = new PatternKey$Slash();
}
