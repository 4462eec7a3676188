/*
 * Converts between a Decoder or Encoder and a TagResponse, a structure whose single required "tag"
 * element is a nested TagWorks handled by TagWorksSerializer.INSTANCE. Every call uses one
 * INSTANCE, built in the static block with its descriptor, and deserialize and serialize forward
 * to the typed decode and encode. Decoding sets bit 0 of a mask when "tag" is read and passes the
 * mask to the TagResponse constructor. Encoding lets TagResponse.write emit the element between
 * beginStructure and endStructure, so nested TagWorks values pass through their own serializer.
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

public final class TagResponseSerializer implements GeneratedSerializer {
    public static final TagResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    public final KSerializer[] childSerializers() {
        // Index 0 uses the non-null TagWorks serializer, so the "tag" value is decoded as a nested
        // structure.
        return new KSerializer[]{TagWorksSerializer.INSTANCE};
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        TagResponseSerializer tagResponseSerializer = new TagResponseSerializer();
        INSTANCE = tagResponseSerializer;
        // Created after the instance because the descriptor stores a reference to it; 1 element.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.TagResponse", tagResponseSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("tag", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private TagResponseSerializer() {
    }

    public final TagResponse decode(Decoder decoder) {
        TagWorks tagWorks;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // bit mask of the fields that were read
        int mask = 1;
        // Sequential mode reads index 0 in the else branch and mask stays 1; the loop path starts
        // from mask 0 and tagWorks null, which reach the constructor unchanged when "tag" never
        // appears.
        if (!beginStructure.decodeSequentially()) {
            tagWorks = null;
            boolean decoding = true;
            mask = 0;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // DECODE_DONE ends the structure.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    // Delegates to TagWorksSerializer, passing the value read so far as the
                    // previous value.
                    tagWorks = (TagWorks) beginStructure.decodeSerializableElement(descriptor2, 0, TagWorksSerializer.INSTANCE, tagWorks);
                    mask = 1;
                } else {
                    // Indexes other than 0 and DECODE_DONE abort decoding here.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        } else {
            tagWorks = (TagWorks) beginStructure.decodeSerializableElement(descriptor2, 0, TagWorksSerializer.INSTANCE, null);
        }
        beginStructure.endStructure(descriptor2);
        // Worked example: input with "tag" gives mask 1 and the decoded TagWorks; input without it
        // gives mask 0 and null.
        return new TagResponse(mask, tagWorks, null);
    }

    public final void encode(Encoder encoder, TagResponse tagResponse) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        TagResponse.write(tagResponse, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public Object deserialize(Decoder decoder) {
        return decode(decoder);
    }

    public void serialize(Encoder encoder, Object obj) {
        // Throws ClassCastException when obj is not a TagResponse.
        encode(encoder, (TagResponse) obj);
    }
}
