/*
 * Converts Tag, a structure holding a single required title string, to and from a
 * kotlinx.serialization format. The static block builds the one instance and the descriptor that
 * decode and encode share. decode reads the string directly through decodeStringElement instead of
 * a child serializer, notes in a bit mask whether it was read, and builds the Tag. encode leaves
 * element output to Tag.write.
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
import kotlinx.serialization.internal.StringSerializer;

public final class TagSerializer implements GeneratedSerializer {
   /**
    * The single shared instance, created in the static block.
    */
   public static final TagSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   public final KSerializer[] childSerializers() {
      // title is not nullable, so the plain string serializer is listed without a nullable
      // wrapper.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   static {
      TagSerializer serializer = new TagSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.Tag", serializer, 1);
      // false marks title as required.
      serialDescriptor.addElement("title", false);
      descriptor = serialDescriptor;
   }

   public final Tag decode(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      String local;
      int bitMask0;
      if (input.decodeSequentially()) {
         // Sequential mode reads the title once as a primitive string and sets bit 0.
         local = input.decodeStringElement(descriptor, 0);
         bitMask0 = 1;
      } else {
         boolean decodeDone = true;
         // Stays null, with bit 0 clear, if the input has no title.
         local = null;
         bitMask0 = 0;

         while(decodeDone) {
            // DECODE_DONE ends the loop. An index other than 0 throws UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               decodeDone = false;
               break;
            case 0:
               // A repeated title overwrites the earlier one, because a primitive read takes no
               // previous value.
               local = input.decodeStringElement(descriptor, 0);
               bitMask0 |= 1;
               break;
            default:
               // An index other than 0 throws instead of being skipped.
               throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(descriptor);
      // Passes a mask of 1 with the string that was read, or 0 with null when title was absent;
      // the last argument is null.
      return new Tag(bitMask0, local, null);
   }

   public final void encode(Encoder encoder, Tag value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // Tag.write emits the title between the begin and end calls.
      Tag.write(value, output, descriptor);
      output.endStructure(descriptor);
   }

   public Object deserialize(Decoder decoder) {
      return this.decode(decoder);
   }

   public void serialize(Encoder encoder, Object value) {
      // The cast throws ClassCastException for any value that is not a Tag.
      this.encode(encoder, (Tag)value);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public KSerializer[] typeParametersSerializers() {
      // Uses the library default, which reports no type-parameter serializers.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   private TagSerializer() {
   }
}
