/*
 * Converts between a Decoder or Encoder and an IdVariables, a structure with one required,
 * non-null string element named "id". A single INSTANCE, created in the static block along with
 * its descriptor, is used for every call; deserialize and serialize only forward to decode and
 * encode. Decoding reads the string as a primitive element, records in bit 0 of a mask whether it
 * was seen, and passes the mask to the constructor. Encoding hands element output to
 * IdVariables.write between opening and closing the structure.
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

public final class IdVariablesSerializer implements GeneratedSerializer {
    public static final IdVariablesSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    public final KSerializer[] childSerializers() {
        // One plain, non-nullable StringSerializer for index 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        IdVariablesSerializer idVariablesSerializer = new IdVariablesSerializer();
        INSTANCE = idVariablesSerializer;
        // Built after the instance because the descriptor holds a reference to it; 1 is the number
        // of elements.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.IdVariables", idVariablesSerializer, 1);
        // false registers "id" as a required element.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private IdVariablesSerializer() {
    }

    public final IdVariables decode(Decoder decoder) {
        String id;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // bit mask of the fields that were read
        int mask = 1;
        // Sequential mode means the format supplies every element in index order, so the else
        // branch reads index 0 at once and mask stays 1. Keyed formats go through the loop, where
        // mask begins at 0.
        if (!beginStructure.decodeSequentially()) {
            boolean decoding = true;
            id = null;
            mask = 0;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // DECODE_DONE marks the end of the structure.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    // decodeStringElement reads a primitive string directly, so no previous value
                    // or child serializer is involved, unlike the nested-object serializers.
                    id = beginStructure.decodeStringElement(descriptor2, 0);
                    mask = 1;
                } else {
                    // Reached for any index other than 0 or DECODE_DONE; decoding ends without
                    // calling endStructure.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        } else {
            id = beginStructure.decodeStringElement(descriptor2, 0);
        }
        // Must run after the last element so the enclosing decoder can resume correctly.
        beginStructure.endStructure(descriptor2);
        // With mask 0, id is still null because "id" never appeared.
        return new IdVariables(mask, id, null);
    }

    public final void encode(Encoder encoder, IdVariables idVariables) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // IdVariables.write emits the "id" element into the opened composite encoder using this
        // descriptor.
        IdVariables.write(idVariables, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public Object deserialize(Decoder decoder) {
        return decode(decoder);
    }

    public void serialize(Encoder encoder, Object obj) {
        // Throws ClassCastException when obj is not an IdVariables.
        encode(encoder, (IdVariables) obj);
    }
}
