/*
 * Converts ViewerNodeX to and from a kotlinx.serialization format as a one-element structure whose
 * value is an Image. The static block creates the only instance and a descriptor, which decode and
 * encode both use to open and close structures. decode reads the Image either sequentially or by
 * element index until the decoder signals the end. encode leaves element output to
 * ViewerNodeX.write.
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
 * Serializer for ViewerNodeX, the node of a ViewerEdge, with one required element
 * "image" read through ImageSerializer.
 */
public final class ViewerNodeXSerializer implements GeneratedSerializer {
   /**
    * The single shared instance, assigned before the descriptor that refers to it is built.
    */
   public static final ViewerNodeXSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   public final KSerializer[] childSerializers() {
      // Must list the same serializer that decode uses for element 0.
      return new KSerializer[]{ImageSerializer.INSTANCE};
   }

   static {
      ViewerNodeXSerializer serializer = new ViewerNodeXSerializer();
      INSTANCE = serializer;
      // One element slot, so index 0 is the only one decode accepts.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.ViewerNodeX", serializer, 1);
      // false marks image as required.
      serialDescriptor.addElement("image", false);
      descriptor = serialDescriptor;
   }

   public final ViewerNodeX decode(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Image local;
      int bitMask0;
      if (input.decodeSequentially()) {
         // In sequential mode the Image is read once with no previous value, and bit 0 is set
         // directly.
         local = (Image)input.decodeSerializableElement(descriptor, 0, ImageSerializer.INSTANCE, null);
         bitMask0 = 1;
      } else {
         boolean decodeDone = true;
         // local stays null and the mask stays 0 until element 0 is read.
         local = null;
         bitMask0 = 0;

         while(decodeDone) {
            // The decoder reports which element comes next, by its index in the descriptor.
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            // DECODE_DONE means the input holds no more elements for this structure.
            case CompositeDecoder.DECODE_DONE:
               decodeDone = false;
               break;
            case 0:
               // The earlier Image is passed as the old value if the key repeats, and bit 0
               // records the read.
               local = (Image)input.decodeSerializableElement(descriptor, 0, ImageSerializer.INSTANCE, local);
               bitMask0 |= 1;
               break;
            default:
               // Any index besides 0 throws UnknownFieldException instead of being skipped.
               throw new UnknownFieldException(index);
            }
         }
      }

      // The structure is closed before ViewerNodeX is built. The bit mask tells the constructor
      // whether "image" arrived, and local stays null when it did not.
      input.endStructure(descriptor);
      return new ViewerNodeX(bitMask0, local, null);
   }

   public final void encode(Encoder encoder, ViewerNodeX value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // ViewerNodeX.write emits the image element between the begin and end calls.
      ViewerNodeX.write(value, output, descriptor);
      output.endStructure(descriptor);
   }

   public Object deserialize(Decoder decoder) {
      return this.decode(decoder);
   }

   public void serialize(Encoder encoder, Object value) {
      // The cast throws ClassCastException for any value that is not a ViewerNodeX.
      this.encode(encoder, (ViewerNodeX)value);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public KSerializer[] typeParametersSerializers() {
      // Uses the library default, which reports no type-parameter serializers.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   private ViewerNodeXSerializer() {
   }
}
