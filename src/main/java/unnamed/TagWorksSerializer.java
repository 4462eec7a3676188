/*
 * Converts between a Decoder or Encoder and a TagWorks, a structure with one required "works"
 * element whose value is a NewWorks read and written through NewWorks2Serializer.INSTANCE. A
 * single INSTANCE, created in the static block together with its descriptor, serves every call,
 * and the untyped deserialize and serialize forward to decode and encode. Decoding records in bit
 * 0 of a mask whether "works" was read and passes the mask to the TagWorks constructor. Encoding
 * delegates element output to TagWorks.write between opening and closing the structure.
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

public final class TagWorksSerializer implements GeneratedSerializer {
    public static final TagWorksSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    public final KSerializer[] childSerializers() {
        // Index 0 uses NewWorks2Serializer, the same serializer that decode uses to produce the
        // NewWorks value.
        return new KSerializer[]{NewWorks2Serializer.INSTANCE};
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        TagWorksSerializer tagWorksSerializer = new TagWorksSerializer();
        INSTANCE = tagWorksSerializer;
        // The instance must exist first because the descriptor refers to it; the structure has 1
        // element.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.TagWorks", tagWorksSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("works", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private TagWorksSerializer() {
    }

    public final TagWorks decode(Decoder decoder) {
        NewWorks newWorks;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // bit mask of the fields that were read
        int mask = 1;
        // In sequential mode the else branch reads element 0 directly and mask keeps 1; otherwise
        // the loop starts with mask 0 and newWorks null.
        if (!beginStructure.decodeSequentially()) {
            newWorks = null;
            boolean decoding = true;
            mask = 0;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // DECODE_DONE marks the end of the structure.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    // Nested decoding of the NewWorks value goes through NewWorks2Serializer, with
                    // the value read so far passed as the previous value.
                    newWorks = (NewWorks) beginStructure.decodeSerializableElement(descriptor2, 0, NewWorks2Serializer.INSTANCE, newWorks);
                    mask = 1;
                } else {
                    // Any index other than 0 or DECODE_DONE ends decoding with this exception.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        } else {
            newWorks = (NewWorks) beginStructure.decodeSerializableElement(descriptor2, 0, NewWorks2Serializer.INSTANCE, null);
        }
        beginStructure.endStructure(descriptor2);
        // Worked example: input with "works" gives mask 1 and a NewWorks; input without it gives
        // mask 0 and null.
        return new TagWorks(mask, newWorks, null);
    }

    public final void encode(Encoder encoder, TagWorks tagWorks) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        TagWorks.write(tagWorks, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public Object deserialize(Decoder decoder) {
        return decode(decoder);
    }

    public void serialize(Encoder encoder, Object obj) {
        // Throws ClassCastException when obj is not a TagWorks.
        encode(encoder, (TagWorks) obj);
    }
}
