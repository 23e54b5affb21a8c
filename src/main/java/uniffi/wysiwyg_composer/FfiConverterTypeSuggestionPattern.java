/*
 * Converts SuggestionPattern values to and from a byte layout: a 4-byte key tag, any key payload,
 * the UTF-8 text behind a 4-byte length, then start and end as 4-byte ints. read and write must
 * keep the same field order, or every field after the first mismatch is misread. allocationSizeOf
 * estimates how many bytes the layout needs for a given pattern, and the overridden lift and lower
 * methods hand off to the shared FfiConverterRustBuffer behaviour.
 */
package uniffi.wysiwyg_composer;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Charsets;

public final class FfiConverterTypeSuggestionPattern implements FfiConverterRustBuffer {
    public static final FfiConverterTypeSuggestionPattern INSTANCE = new FfiConverterTypeSuggestionPattern();

    // Strings are sized for the worst case of three UTF-8 bytes per UTF-16 unit plus a 4-byte length.
    public static long allocationSizeOf(SuggestionPattern pattern) {
        PatternKey key = pattern.getKey();
        long keySize;
        // The At, Hash, Slash and Colon keys carry no payload, so only their 4-byte tag is
        // counted.
        if (key instanceof PatternKey$At || key instanceof PatternKey$Hash || key instanceof PatternKey$Slash) {
            keySize = 4L;
        } else if (key instanceof PatternKey$Custom) {
            // Custom needs its tag, a 4-byte length and up to three bytes per character; for
            // example v1 "ab" gives 2*3+8 = 14.
            keySize = ((PatternKey$Custom) key).getV1().length() * 3L + 8L;
        } else if (key instanceof PatternKey$Colon) {
            keySize = 4L;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Adds the text with its length prefix and 8 bytes for start and end; with key "ab" and
        // text "abc" the total is 14 + 13 + 8 = 35.
        return keySize + (pattern.getText().length() * 3L + 4L) + 8L;
    }

    public static SuggestionPattern readSuggestionPattern(ByteBuffer byteBuffer) {
        // Tags run 1 to 5 in the order At, Hash, Slash, Custom, Colon; any other value means the
        // buffer is out of step and reading stops with an exception.
        int index = byteBuffer.getInt();
        PatternKey key;
        if (index == 1) {
            key = PatternKey$At.INSTANCE;
        } else if (index == 2) {
            key = PatternKey$Hash.INSTANCE;
        } else if (index == 3) {
            key = PatternKey$Slash.INSTANCE;
        } else if (index == 4) {
            // A Custom key's string follows its tag as a length-prefixed run of UTF-8 bytes.
            byte[] customBytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(customBytes);
            key = new PatternKey$Custom(new String(customBytes, Charsets.UTF_8));
        } else if (index == 5) {
            key = PatternKey$Colon.INSTANCE;
        } else {
            throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
        byte[] textBytes = new byte[byteBuffer.getInt()];
        byteBuffer.get(textBytes);
        String text = new String(textBytes, Charsets.UTF_8);
        // Start and end are read last, matching the order write puts them in.
        int start = byteBuffer.getInt();
        int end = byteBuffer.getInt();
        return new SuggestionPattern(key, text, start, end);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        return readSuggestionPattern(byteBuffer);
    }

    @Override
    public final long allocationSize_I7RO_PI(Object obj) {
        return allocationSizeOf((SuggestionPattern) obj);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        try {
            SuggestionPattern pattern = (SuggestionPattern) obj;
            FfiConverterTypePatternKey.write(pattern.getKey(), byteBuffer);
            CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
            // An unpaired surrogate in the text makes encode throw, and the write fails through
            // sneakyThrow rather than sending altered bytes.
            encoder.onMalformedInput(CodingErrorAction.REPORT);
            ByteBuffer encoded = encoder.encode(CharBuffer.wrap(pattern.getText()));
            // The prefix is the encoded byte count, not the character count, so multi-byte
            // characters are measured correctly.
            byteBuffer.putInt(encoded.limit());
            byteBuffer.put(encoded);
            byteBuffer.putInt(pattern.getStart_pVg5ArA());
            byteBuffer.putInt(pattern.getEnd_pVg5ArA());
        } catch (Throwable undeclared$java_lang_Throwable$default) {
            throw sneakyThrow(undeclared$java_lang_Throwable$default);
        }
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer((SuggestionPattern) obj);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
