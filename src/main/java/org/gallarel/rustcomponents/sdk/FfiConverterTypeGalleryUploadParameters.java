/*
 * Converts GalleryUploadParameters to and from a byte buffer in four parts: caption, formatted
 * caption, mentions and reply target. Each part begins with a one-byte presence tag. The size
 * method estimates every part inline with up to 3 bytes per character. Write hands nested values
 * to other converters, while read decodes the strings and mentions inline. All three methods must
 * therefore agree on the same layout and order.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.text.Charsets;
import kotlin.text.HexExtensionsKt$$ExternalSyntheticOutline0;

import okio.Okio__JvmOkioKt;

public final class FfiConverterTypeGalleryUploadParameters implements FfiConverterRustBuffer {
   public static final FfiConverterTypeGalleryUploadParameters INSTANCE = new FfiConverterTypeGalleryUploadParameters();

   @Override
   public long allocationSize_I7RO_PI(Object value) {
      GalleryUploadParameters parameters = (GalleryUploadParameters)value;
      // optional string: 1-byte tag, then 4-byte length and up to 3 bytes per char
      String caption = parameters.getCaption();
      // For example, caption "hi" costs 1 + 4 + 3*2 = 11 bytes, while a null caption costs only
      // the tag byte.
      long size = caption == null ? 1L : 1L + 4L + 3L * caption.length();
      FormattedBody formattedCaption = parameters.getFormattedCaption();
      if (formattedCaption == null) {
         size += 1L;
      } else {
         Object format = formattedCaption.getFormat();
         long formatSize;
         // The Html format is only a 4-byte variant tag. The Unknown format adds its string as a
         // 4-byte length plus 3 bytes per char. Any other MessageFormat subtype throws
         // NoWhenBranchMatchedException.
         if (format instanceof MessageFormat$Html) {
            formatSize = 4L;
         } else {
            if (!(format instanceof MessageFormat$Unknown)) {
               throw new NoWhenBranchMatchedException();
            }

            formatSize = 4L + 4L + 3L * ((MessageFormat$Unknown)format).getFormat().length();
         }

         String body = formattedCaption.getBody();
         // For example, a present caption with Html format and body "abc" costs 1 + 4 + 4 + 9 = 18
         // bytes.
         size += 1L + formatSize + 4L + 3L * body.length();
      }

      Mentions mentions = parameters.getMentions();
      if (mentions == null) {
         size += 1L;
      } else {
         List<String> userIds = mentions.getUserIds();
         ArrayList sizes = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(userIds, 10));

         for (String userId : userIds) {
            // Each user id costs a 4-byte length plus up to 3 bytes per char.
            HexExtensionsKt$$ExternalSyntheticOutline0.m(4L + 3L * userId.length(), sizes);
         }

         // option tag, list length, user ids and the room flag
         size += 1L + 4L + Okio__JvmOkioKt.sumOfULong(sizes) + 1L;
      }

      String inReplyTo = parameters.getInReplyTo();
      // The reply target uses the same optional-string rule as the caption.
      size += inReplyTo == null ? 1L : 1L + 4L + 3L * inReplyTo.length();

      return size;
   }

   @Override
   public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return (GalleryUploadParameters)FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public void write(Object value, ByteBuffer buf) {
      GalleryUploadParameters parameters = (GalleryUploadParameters)value;
      FfiConverterOptionalString.INSTANCE.write(parameters.getCaption(), buf);
      FormattedBody formattedCaption = parameters.getFormattedCaption();
      if (formattedCaption == null) {
         // A 0 byte marks an absent value. A present value writes 1 and then the nested encoding.
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         FfiConverterTypeFormattedBody.INSTANCE.write(formattedCaption, buf);
      }

      Mentions mentions = parameters.getMentions();
      if (mentions == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         // FfiConverterTypeMentions writes the body, but read decodes it inline as a count, then
         // the ids, then a room flag byte. That converter must use this same layout.
         FfiConverterTypeMentions.INSTANCE.write(mentions, buf);
      }

      FfiConverterOptionalString.INSTANCE.write(parameters.getInReplyTo(), buf);
   }

   @Override
   public Object read(ByteBuffer buf) {
      String caption;
      // Any nonzero tag counts as present. A present string is a 4-byte byte length followed by
      // that many UTF-8 bytes.
      if (buf.get() == (byte)0) {
         caption = null;
      } else {
         byte[] bytes = new byte[buf.getInt()];
         buf.get(bytes);
         caption = new String(bytes, Charsets.UTF_8);
      }

      // The optional converter consumes its own presence tag, unlike the inline reads around it.
      FormattedBody formattedCaption = (FormattedBody)FfiConverterOptionalTypeFormattedBody.INSTANCE.read(buf);
      Mentions mentions;
      if (buf.get() == (byte)0) {
         mentions = null;
      } else {
         int count = buf.getInt();
         Collection userIds = new ArrayList(count);

         for (int i = 0; i < count; i++) {
            byte[] bytes = new byte[buf.getInt()];
            buf.get(bytes);
            ((Collection)userIds).add(new String(bytes, Charsets.UTF_8));
         }

         // Any nonzero byte means true.
         boolean room = buf.get() != (byte)0;
         mentions = new Mentions((List<String>)userIds, room);
      }

      String inReplyTo = null;
      if (buf.get() != (byte)0) {
         byte[] bytes = new byte[buf.getInt()];
         buf.get(bytes);
         inReplyTo = new String(bytes, Charsets.UTF_8);
      }

      // Argument order must match the constructor's order of caption, formatted caption, mentions
      // and reply target.
      return new GalleryUploadParameters(caption, formattedCaption, mentions, inReplyTo);
   }
}
