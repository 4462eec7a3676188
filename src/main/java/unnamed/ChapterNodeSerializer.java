/*
 * Converts ChapterNode to and from a kotlinx.serialization format as a structure holding one
 * Episodes value. The static block creates the shared instance and the descriptor, and decode and
 * encode both open and close a structure with that descriptor. decode records in a bit mask
 * whether the element was read and passes the mask to the ChapterNode constructor. encode leaves
 * element output to ChapterNode.write, and the untyped deserialize and serialize calls forward to
 * decode and encode.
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

/**
 * Serializer for ChapterNode with one required element "episodes", decoded into Episodes by
 * EpisodesSerializer.
 */
public final class ChapterNodeSerializer implements GeneratedSerializer {
   /**
    * The single shared instance, set in the static block; the constructor is private, so no other
    * instance is created outside this class.
    */
   public static final ChapterNodeSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   public final KSerializer[] childSerializers() {
      // Must list the same serializer that decode uses for element 0.
      return new KSerializer[]{EpisodesSerializer.INSTANCE};
   }

   static {
      ChapterNodeSerializer serializer = new ChapterNodeSerializer();
      INSTANCE = serializer;
      // Declares one element slot, so index 0 is the only valid element index in decode.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.ChapterNode", serializer, 1);
      // false marks episodes as required rather than optional.
      serialDescriptor.addElement("episodes", false);
      descriptor = serialDescriptor;
   }

   public final ChapterNode decode(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Episodes local;
      int bitMask0;
      // A format that returns true here supplies every element in index order, so the element is
      // read once without asking for its index, and bit 0 is set directly.
      if (input.decodeSequentially()) {
         local = (Episodes)input.decodeSerializableElement(descriptor, 0, EpisodesSerializer.INSTANCE, null);
         bitMask0 = 1;
      } else {
         boolean decodeDone = true;
         local = null;
         bitMask0 = 0;

         while(decodeDone) {
            // DECODE_DONE ends the loop. Any index past 0 throws UnknownFieldException rather than
            // being ignored.
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               decodeDone = false;
               break;
            case 0:
               // The earlier Episodes is passed as the old value if the key occurs more than once,
               // and bit 0 records that the element was seen.
               local = (Episodes)input.decodeSerializableElement(descriptor, 0, EpisodesSerializer.INSTANCE, local);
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
      // A mask of 1 means episodes was read, and a mask of 0 means it never appeared and local is
      // still null; the last argument is passed as null.
      return new ChapterNode(bitMask0, local, null);
   }

   public final void encode(Encoder encoder, ChapterNode value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // ChapterNode.write emits the element between the begin and end calls.
      ChapterNode.write(value, output, descriptor);
      output.endStructure(descriptor);
   }

   public Object deserialize(Decoder decoder) {
      return this.decode(decoder);
   }

   public void serialize(Encoder encoder, Object value) {
      // The cast throws ClassCastException for any value that is not a ChapterNode.
      this.encode(encoder, (ChapterNode)value);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * Uses the library default, which reports no type-parameter serializers.
    */
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   private ChapterNodeSerializer() {
   }
}
