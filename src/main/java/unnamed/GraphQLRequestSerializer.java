/*
 * Converts a GraphQLRequest with optional operationName, query, variables and extensions to and
 * from a kotlinx.serialization format, where the type of variables is supplied per instance. There
 * is no shared INSTANCE. Each object built through the public constructor owns its descriptor and
 * keeps the variables serializer it was given. decode, encode, childSerializers and
 * typeParametersSerializers all use that serializer. The private constructor builds the
 * four-element descriptor first, and the public one chains to it before storing the variables
 * serializer.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

public final class GraphQLRequestSerializer implements GeneratedSerializer {
   /**
    * Per instance, not static, and set once in the private constructor.
    */
   private final SerialDescriptor descriptor;
   // serializer for the generic "variables" element
   private KSerializer typeSerializer;

   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // All four serializers are wrapped as nullable, so a null value is accepted for any element;
      // their order matches element indices 0 to 3 in the descriptor.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(this.typeSerializer), BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE)};
   }

   public final KSerializer[] typeParametersSerializers() {
      // Reports the variables serializer as the only type-parameter serializer.
      return new KSerializer[]{this.typeSerializer};
   }

   public final SerialDescriptor getDescriptor() {
      return this.descriptor;
   }

   public final void encode(Encoder encoder, GraphQLRequest value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // GraphQLRequest.write receives the variables serializer so that it can encode element 2.
      GraphQLRequest.write(value, output, descriptor, this.typeSerializer);
      output.endStructure(descriptor);
   }

   public final GraphQLRequest decode(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      // Loop flag that stays true until the decoder returns DECODE_DONE.
      boolean decodeDone = true;
      // Each value starts as null and the mask starts at 0, so an omitted element stays null and
      // its bit stays clear.
      String operationName = null;
      String query = null;
      Object variables = null;
      JsonElement extensions = null;
      int bitMask0 = 0;
      // In sequential mode all four elements arrive in index order. Each is read once with no
      // earlier value, and mask 15 (binary 1111) marks indices 0 to 3 as present.
      if (input.decodeSequentially()) {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         operationName = (String)input.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
         query = (String)input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
         variables = input.decodeNullableSerializableElement(descriptor, 2, this.typeSerializer, null);
         extensions = (JsonElement)input.decodeNullableSerializableElement(descriptor, 3, JsonElementSerializer.INSTANCE, null);
         bitMask0 = 15;
      } else {
         // Otherwise the decoder names each element by index until DECODE_DONE, and element n sets
         // bit n; for example, input with only query and variables gives a mask of 2 | 4 = 6.
         while(decodeDone) {
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               decodeDone = false;
               break;
            case 0:
               operationName = (String)input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, operationName);
               bitMask0 |= 1;
               break;
            case 1:
               query = (String)input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, query);
               bitMask0 |= 2;
               break;
            case 2:
               // The result stays an untyped Object because its type depends on the serializer
               // given at construction.
               variables = input.decodeNullableSerializableElement(descriptor, 2, this.typeSerializer, variables);
               bitMask0 |= 4;
               break;
            case 3:
               extensions = (JsonElement)input.decodeNullableSerializableElement(descriptor, 3, JsonElementSerializer.INSTANCE, extensions);
               bitMask0 |= 8;
               break;
            default:
               // An index above 3 throws instead of being skipped.
               throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(descriptor);
      // Hands over the four values together with the mask of which ones were read; the last
      // argument is null.
      return new GraphQLRequest(bitMask0, operationName, query, variables, extensions, null);
   }

   public void serialize(Encoder encoder, Object value) {
      this.encode(encoder, (GraphQLRequest)value);
   }

   public Object deserialize(Decoder decoder) {
      return this.decode(decoder);
   }

   /**
    * Builds only the descriptor; typeSerializer stays null until the public constructor assigns
    * it.
    */
   private GraphQLRequestSerializer() {
      // Four element slots, matching indices 0 to 3 used in decode.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("keiyoushi.utils.GraphQLRequest", this, 4);
      // true marks each element as optional, so the input need not contain any of them.
      serialDescriptor.addElement("operationName", true);
      serialDescriptor.addElement("query", true);
      serialDescriptor.addElement("variables", true);
      serialDescriptor.addElement("extensions", true);
      this.descriptor = serialDescriptor;
   }

   public GraphQLRequestSerializer(KSerializer typeSerializer) {
      // Chaining to this() creates the descriptor before the variables serializer is stored.
      this();
      this.typeSerializer = typeSerializer;
   }
}
