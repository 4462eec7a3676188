/*
 * Converts ViewerResponse to and from a kotlinx.serialization format as a structure whose single
 * required element, node, is a ViewerNode handled by ViewerNodeSerializer. The static block builds
 * the only instance and the descriptor that decode and encode share. decode reads node
 * sequentially or by index, tracks in a bit mask whether it arrived, and passes the mask to the
 * ViewerResponse constructor. encode wraps ViewerResponse.write in a structure.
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

public final class ViewerResponseSerializer implements GeneratedSerializer {
   /**
    * The single shared instance; the constructor is private.
    */
   public static final ViewerResponseSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   public final KSerializer[] childSerializers() {
      // Must list the same serializer that decode uses for element 0.
      return new KSerializer[]{ViewerNodeSerializer.INSTANCE};
   }

   static {
      ViewerResponseSerializer serializer = new ViewerResponseSerializer();
      INSTANCE = serializer;
      // One element slot, so index 0 is the only valid element index.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.ViewerResponse", serializer, 1);
      // false marks node as required.
      serialDescriptor.addElement("node", false);
      descriptor = serialDescriptor;
   }

   public final ViewerResponse decode(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      ViewerNode local;
      int bitMask0;
      if (input.decodeSequentially()) {
         // In sequential mode node is read once with no earlier value, and bit 0 is set directly.
         local = (ViewerNode)input.decodeSerializableElement(descriptor, 0, ViewerNodeSerializer.INSTANCE, null);
         bitMask0 = 1;
      } else {
         boolean decodeDone = true;
         // If node never arrives, local stays null and the mask stays 0.
         local = null;
         bitMask0 = 0;

         while(decodeDone) {
            // DECODE_DONE ends the loop. Any other index besides 0 throws UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               decodeDone = false;
               break;
            case 0:
               // The earlier ViewerNode is passed as the old value when the key repeats, and bit 0
               // records the read.
               local = (ViewerNode)input.decodeSerializableElement(descriptor, 0, ViewerNodeSerializer.INSTANCE, local);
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
      // A mask of 1 means node was read, and 0 means it was absent and local is null; the last
      // argument is passed as null.
      return new ViewerResponse(bitMask0, local, null);
   }

   public final void encode(Encoder encoder, ViewerResponse value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // ViewerResponse.write emits node between the begin and end calls.
      ViewerResponse.write(value, output, descriptor);
      output.endStructure(descriptor);
   }

   public Object deserialize(Decoder decoder) {
      return this.decode(decoder);
   }

   public void serialize(Encoder encoder, Object value) {
      // The cast throws ClassCastException for any value that is not a ViewerResponse.
      this.encode(encoder, (ViewerResponse)value);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public KSerializer[] typeParametersSerializers() {
      // Uses the library default, which reports no type-parameter serializers.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   private ViewerResponseSerializer() {
   }
}
