/*
 * Converts SeriesResponse to and from a kotlinx.serialization format as a structure whose one
 * required element is a NewWorks object handled by NewWorks2Serializer. The static block creates
 * the single instance and its descriptor, which decode and encode share. decode reads that element
 * sequentially or by index, records in a bit mask whether it arrived, and passes both to the
 * SeriesResponse constructor. encode wraps SeriesResponse.write in a structure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SeriesResponseSerializer implements GeneratedSerializer {
   /**
    * The only instance, assigned in the static block; the constructor is private.
    */
   public static final SeriesResponseSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   public final KSerializer[] childSerializers() {
      // Must list the same serializer that decode uses for element 0.
      return new KSerializer[]{NewWorks2Serializer.INSTANCE};
   }

   static {
      SeriesResponseSerializer serializer = new SeriesResponseSerializer();
      INSTANCE = serializer;
      // One element slot, so 0 is the only index decode accepts.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.SeriesResponse", serializer, 1);
      // false makes newWorks2 a required element.
      serialDescriptor.addElement("newWorks2", false);
      // the element is also accepted under the alternative name "search"
      serialDescriptor.pushAnnotation(new JsonNamesAnnotation(new String[]{"search"}));
      descriptor = serialDescriptor;
   }

   public final SeriesResponse decode(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      NewWorks local;
      int bitMask0;
      // In sequential mode the element is read once with no previous value, and bit 0 is marked
      // present.
      if (input.decodeSequentially()) {
         local = (NewWorks)input.decodeSerializableElement(descriptor, 0, NewWorks2Serializer.INSTANCE, null);
         bitMask0 = 1;
      } else {
         boolean decodeDone = true;
         local = null;
         bitMask0 = 0;

         // Otherwise elements arrive by index until DECODE_DONE. An index other than 0 ends
         // decoding with UnknownFieldException instead of being skipped.
         while(decodeDone) {
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               decodeDone = false;
               break;
            case 0:
               // The earlier NewWorks is passed as the old value when the element occurs more than
               // once.
               local = (NewWorks)input.decodeSerializableElement(descriptor, 0, NewWorks2Serializer.INSTANCE, local);
               bitMask0 |= 1;
               break;
            default:
               throw new UnknownFieldException(index);
            }
         }
      }

      // The structure is closed before the result is built so the decoder can finish reading the
      // object.
      input.endStructure(descriptor);
      // A mask of 1 means the element was read, and 0 leaves local null; the last argument is
      // passed as null.
      return new SeriesResponse(bitMask0, local, null);
   }

   public final void encode(Encoder encoder, SeriesResponse value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // SeriesResponse.write emits the element between the begin and end calls.
      SeriesResponse.write(value, output, descriptor);
      output.endStructure(descriptor);
   }

   public Object deserialize(Decoder decoder) {
      return this.decode(decoder);
   }

   public void serialize(Encoder encoder, Object value) {
      // The cast throws ClassCastException for any value that is not a SeriesResponse.
      this.encode(encoder, (SeriesResponse)value);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public KSerializer[] typeParametersSerializers() {
      // Uses the library default, which reports no type-parameter serializers.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   private SeriesResponseSerializer() {
   }
}
