/*
 * Converts between a Decoder or Encoder and an Image, a structure with one required, non-null
 * string element named "url". Every caller uses one INSTANCE, built in the static block with its
 * descriptor, and the untyped deserialize and serialize forward to decode and encode. Decoding
 * reads the string as a primitive element, keeps bit 0 of a mask as proof that it was read, and
 * gives the mask to the Image constructor. Encoding lets Image.write emit the element between
 * beginStructure and endStructure.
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

public final class ImageSerializer implements GeneratedSerializer {
    public static final ImageSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    public final KSerializer[] childSerializers() {
        // The single child serializer is a non-nullable String serializer, unlike the nullable one
        // used for the "url" element of CoverImage.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        ImageSerializer imageSerializer = new ImageSerializer();
        INSTANCE = imageSerializer;
        // The instance is created before this descriptor, which refers back to it; the structure
        // has 1 element.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.Image", imageSerializer, 1);
        // "url" is added as a required element at index 0.
        pluginGeneratedSerialDescriptor.addElement("url", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private ImageSerializer() {
    }

    public final Image decode(Decoder decoder) {
        String url;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // bit mask of the fields that were read
        int mask = 1;
        // In sequential mode the else branch reads index 0 without a loop and mask keeps its
        // initial value of 1; otherwise the loop starts from mask 0.
        if (!beginStructure.decodeSequentially()) {
            boolean decoding = true;
            url = null;
            mask = 0;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // DECODE_DONE marks the end of the structure.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    // Reads the string directly as a primitive element; no previous value is
                    // passed.
                    url = beginStructure.decodeStringElement(descriptor2, 0);
                    mask = 1;
                } else {
                    // Any index other than 0 or DECODE_DONE aborts decoding with this exception.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        } else {
            url = beginStructure.decodeStringElement(descriptor2, 0);
        }
        // Closes this structure level once every element has been consumed.
        beginStructure.endStructure(descriptor2);
        // With mask 0, url is null because "url" was missing.
        return new Image(mask, url, null);
    }

    public final void encode(Encoder encoder, Image image) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // Image.write emits "url" through the opened composite encoder using the same descriptor.
        Image.write(image, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public Object deserialize(Decoder decoder) {
        return decode(decoder);
    }

    public void serialize(Encoder encoder, Object obj) {
        // Throws ClassCastException when obj is not an Image.
        encode(encoder, (Image) obj);
    }
}
