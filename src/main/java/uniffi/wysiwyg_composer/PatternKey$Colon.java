/*
 * Stateless singleton pattern key for Colon, read from wire tag 5.
 */
package uniffi.wysiwyg_composer;

import kotlin.jvm.optionals.OptionalsKt;

public final class PatternKey$Colon extends OptionalsKt {
    public static final PatternKey$Colon INSTANCE = new PatternKey$Colon();
}
