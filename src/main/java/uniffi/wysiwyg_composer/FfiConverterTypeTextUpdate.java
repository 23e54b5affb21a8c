/*
 * Converts TextUpdate values, a choice between keeping the text, replacing all of it, or changing
 * the selection, to and from a tagged byte layout. Each value starts with a 4-byte tag: 1 for
 * Keep, 2 for ReplaceAll, 3 for Select. ReplaceAll then carries a count, that many 16-bit units,
 * and start and end; Select carries only start and end. read, write and allocationSize_I7RO_PI
 * must agree on this layout.
 */
package uniffi.wysiwyg_composer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ULong;
import kotlin.UShort;
import kotlin.collections.CollectionsKt__IterablesKt;

import okio.Okio__JvmOkioKt;

public final class FfiConverterTypeTextUpdate implements FfiConverterRustBuffer {
    public static final FfiConverterTypeTextUpdate INSTANCE = new FfiConverterTypeTextUpdate();

    @Override
    public final Object read(ByteBuffer buf) {
        // Tags other than 1, 2 and 3 end in an exception; tag 1 skips both branches and returns
        // the Keep singleton at the end.
        int index = buf.getInt();
        if (index != 1) {
            if (index != 2) {
                if (index == 3) {
                    int start = buf.getInt();
                    int end = buf.getInt();
                    return new TextUpdate$Select(start, end);
                }
                throw new RuntimeException("invalid enum value, something is very wrong!!");
            }
            // The count is in 16-bit units, each read as one short and wrapped as unsigned; a
            // count of zero gives an empty list.
            int size = buf.getInt();
            ArrayList<UShort> replacementHtml = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                replacementHtml.add(new UShort(buf.getShort()));
            }
            int start = buf.getInt();
            int end = buf.getInt();
            return new TextUpdate$ReplaceAll(replacementHtml, start, end);
        }
        return TextUpdate$Keep.INSTANCE;
    }

    @Override
    public final long allocationSize_I7RO_PI(Object obj) {
        TextUpdate textUpdate = (TextUpdate) obj;
        if (textUpdate instanceof TextUpdate$Keep) {
            // Keep writes only its tag.
            return 4L;
        }
        if (textUpdate instanceof TextUpdate$ReplaceAll) {
            List<UShort> replacementHtml = ((TextUpdate$ReplaceAll) textUpdate).getReplacementHtml();
            // Each unit costs 2 bytes, so three units sum to 6 and the total comes to 22.
            ArrayList<ULong> sizes = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(replacementHtml, 10));
            for (UShort unit : replacementHtml) {
                sizes.add(new ULong(2L));
            }
            // Tag, list length and both offsets take 4 bytes each.
            return Okio__JvmOkioKt.sumOfULong(sizes) + 16L;
        } else if (!(textUpdate instanceof TextUpdate$Select)) {
            throw new NoWhenBranchMatchedException();
        } else {
            // Select is its tag plus two 4-byte offsets.
            return 12L;
        }
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        TextUpdate textUpdate = (TextUpdate) obj;
        if (textUpdate instanceof TextUpdate$Keep) {
            byteBuffer.putInt(1);
        } else if (textUpdate instanceof TextUpdate$ReplaceAll) {
            byteBuffer.putInt(2);
            TextUpdate$ReplaceAll replaceAll = (TextUpdate$ReplaceAll) textUpdate;
            List<UShort> replacementHtml = replaceAll.getReplacementHtml();
            byteBuffer.putInt(replacementHtml.size());
            Iterator<UShort> iterator = replacementHtml.iterator();
            while (iterator.hasNext()) {
                // Each unit is written as its raw 16 bits, matching the getShort in read.
                byteBuffer.putShort(iterator.next().data);
            }
            byteBuffer.putInt(replaceAll.getStartUtf16Codeunit_pVg5ArA());
            byteBuffer.putInt(replaceAll.getEndUtf16Codeunit_pVg5ArA());
        } else if (!(textUpdate instanceof TextUpdate$Select)) {
            throw new NoWhenBranchMatchedException();
        } else {
            byteBuffer.putInt(3);
            TextUpdate$Select select = (TextUpdate$Select) textUpdate;
            byteBuffer.putInt(select.getStartUtf16Codeunit_pVg5ArA());
            byteBuffer.putInt(select.getEndUtf16Codeunit_pVg5ArA());
        }
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }
}
