/*
 * Serializes a list of UrlPreview records to and from a byte buffer as an int count followed by
 * each preview's five optional strings in a fixed order: matched URL, URL, title, description,
 * image source. The size calculation, write and read must keep that same field order, because read
 * rebuilds each preview field by field from the bytes that write produced. One shared INSTANCE
 * serves all conversions.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.text.HexExtensionsKt$$ExternalSyntheticOutline0;

import okio.Okio__JvmOkioKt;

public final class FfiConverterSequenceTypeUrlPreview implements FfiConverterRustBuffer {
   public static final FfiConverterSequenceTypeUrlPreview INSTANCE = new FfiConverterSequenceTypeUrlPreview();

   /**
    * Measures each preview as the sum of its five optional-string sizes and collects one entry per
    * preview. For example, a list of two previews adds both per-preview sums to the count prefix.
    */
   public final long allocationSize_I7RO_PI(List<UrlPreview> value) {
      Iterable previews = value;
      ArrayList sizes = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(value, 10));

      for (Object item : previews) {
         UrlPreview preview = (UrlPreview)item;
         // These five fields must match the ones written in write and read back in read. Adding a
         // field to UrlPreview needs the same change in all three methods.
         long size = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(preview.getMatchedUrl()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(preview.getUrl()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(preview.getTitle()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(preview.getDescription()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(preview.getImageSource());
         HexExtensionsKt$$ExternalSyntheticOutline0.m(size, sizes);
      }

      // element sizes plus the 4-byte element count
      return Okio__JvmOkioKt.sumOfULong(sizes) + 4L;
   }

   @Override
   public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public void write(Object value, ByteBuffer buf) {
      List previews = (List)value;
      // The count goes first because read relies on it to know how many previews follow. An empty
      // list writes only this int.
      buf.putInt(previews.size());
      Iterator iterator = previews.iterator();

      while (iterator.hasNext()) {
         UrlPreview preview = (UrlPreview)iterator.next();
         FfiConverterOptionalString.INSTANCE.write(preview.getMatchedUrl(), buf);
         FfiConverterOptionalString.INSTANCE.write(preview.getUrl(), buf);
         FfiConverterOptionalString.INSTANCE.write(preview.getTitle(), buf);
         FfiConverterOptionalString.INSTANCE.write(preview.getDescription(), buf);
         FfiConverterOptionalString.INSTANCE.write(preview.getImageSource(), buf);
      }
   }

   @Override
   public Object read(ByteBuffer buf) {
      // The count taken from the buffer sizes the list up front. Each iteration then consumes five
      // optional strings in the order write emitted them.
      int count = buf.getInt();
      Collection previews = new ArrayList(count);

      for (int i = 0; i < count; i++) {
         // Each optional read yields either null or a string, and the cast keeps null values as
         // they are.
         String matchedUrl = (String)FfiConverterOptionalString.INSTANCE.read(buf);
         String url = (String)FfiConverterOptionalString.INSTANCE.read(buf);
         String title = (String)FfiConverterOptionalString.INSTANCE.read(buf);
         String description = (String)FfiConverterOptionalString.INSTANCE.read(buf);
         String imageSource = (String)FfiConverterOptionalString.INSTANCE.read(buf);
         ((Collection)previews).add(new UrlPreview(matchedUrl, url, title, description, imageSource));
      }

      return (List<UrlPreview>)previews;
   }

   /**
    * Bridges the untyped interface method to the typed overload, so a value that is not a List
    * fails with ClassCastException.
    */
   @Override
   public long allocationSize_I7RO_PI(Object value) {
      return allocationSize_I7RO_PI((List)value);
   }
}
