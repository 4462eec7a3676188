/*
 * Converts PageInfo, a structure of a nullable endCursor string and a hasNextPage boolean, to and
 * from a kotlinx.serialization format. The static block creates the only instance and a
 * two-element descriptor, which decode and encode share. decode fills both values, either
 * sequentially or by element index, and tracks which ones arrived in a bit mask that it passes to
 * the PageInfo constructor. encode places PageInfo.write between beginStructure and endStructure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PageInfoSerializer implements GeneratedSerializer {
   /**
    * The single shared instance, assigned before the descriptor that refers to it is built.
    */
   public static final PageInfoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   public final KSerializer[] childSerializers() {
      // endCursor may hold null, so its string serializer is wrapped as nullable, while
      // hasNextPage uses the plain boolean serializer.
      KSerializer endCursorSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      return new KSerializer[]{endCursorSerializer, BooleanSerializer.INSTANCE};
   }

   static {
      PageInfoSerializer serializer = new PageInfoSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.PageInfo", serializer, 2);
      // Both elements are declared required; endCursor must be present, but its value may still be
      // null.
      serialDescriptor.addElement("endCursor", false);
      serialDescriptor.addElement("hasNextPage", false);
      descriptor = serialDescriptor;
   }

   public final PageInfo decode(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      String local;
      boolean hasNextPage;
      int bitMask0;
      if (input.decodeSequentially()) {
         // In a sequential read, element 0 may decode to null and element 1 is a primitive
         // boolean, and mask 3 (binary 11) marks both as present.
         local = (String)input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
         hasNextPage = input.decodeBooleanElement(descriptor, 1);
         bitMask0 = 3;
      } else {
         boolean decodeDone = true;
         local = null;
         // If hasNextPage never arrives, it stays false and bit 1 stays clear.
         hasNextPage = false;
         bitMask0 = 0;

         while(decodeDone) {
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               decodeDone = false;
               break;
            case 0:
               // The earlier endCursor is passed as the old value when the key repeats, and bit 0
               // records the read.
               local = (String)input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, local);
               bitMask0 |= 1;
               break;
            case 1:
               // A primitive read with no previous value, so a repeated key simply overwrites the
               // earlier boolean.
               hasNextPage = input.decodeBooleanElement(descriptor, 1);
               bitMask0 |= 2;
               break;
            default:
               // Any index other than 0 or 1 throws instead of being skipped.
               throw new UnknownFieldException(index);
            }
         }
      }

      // The structure is closed before PageInfo is built.
      input.endStructure(descriptor);
      // For example, input holding only hasNextPage gives a mask of 2 with local still null; the
      // last argument is passed as null.
      return new PageInfo(bitMask0, local, hasNextPage, null);
   }

   public final void encode(Encoder encoder, PageInfo value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // PageInfo.write emits both elements between the begin and end calls.
      PageInfo.write(value, output, descriptor);
      output.endStructure(descriptor);
   }

   public Object deserialize(Decoder decoder) {
      return this.decode(decoder);
   }

   public void serialize(Encoder encoder, Object value) {
      // The cast throws ClassCastException for any value that is not a PageInfo.
      this.encode(encoder, (PageInfo)value);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public KSerializer[] typeParametersSerializers() {
      // Uses the library default, which reports no type-parameter serializers.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   private PageInfoSerializer() {
   }
}
