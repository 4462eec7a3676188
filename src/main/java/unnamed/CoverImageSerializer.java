/*
 * Converts between a Decoder or Encoder and a CoverImage, a structure with one "url" element that
 * may hold null. A single INSTANCE, built in the static block together with its descriptor, serves
 * every call, and deserialize and serialize forward to the typed decode and encode. Decoding
 * records whether the element was seen in an int bit mask and hands that mask to the CoverImage
 * constructor. Encoding opens the structure, lets CoverImage.write emit the element, then closes
 * it.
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

public final class CoverImageSerializer implements GeneratedSerializer {
    public static final CoverImageSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    /**
     * Element serializers listed in index order; index 0 wraps StringSerializer as nullable,
     * matching the nullable decode call used for "url".
     */
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        CoverImageSerializer coverImageSerializer = new CoverImageSerializer();
        INSTANCE = coverImageSerializer;
        // The serializer instance is created first because the descriptor stores a reference to
        // it; the final argument is the element count, 1.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.CoverImage", coverImageSerializer, 1);
        // The false argument marks "url" as a required element rather than an optional one.
        pluginGeneratedSerialDescriptor.addElement("url", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private CoverImageSerializer() {
    }

    public final CoverImage decode(Decoder decoder) {
        String url;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // bit mask of the fields that were read
        int mask = 1;
        // In sequential mode the format delivers every element in index order, so the else branch
        // reads index 0 directly and mask keeps its initial 1. Otherwise the loop starts mask at 0
        // and sets bit 0 only when the element arrives.
        if (!beginStructure.decodeSequentially()) {
            boolean decoding = true;
            url = null;
            mask = 0;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // DECODE_DONE means the decoder has reached the end of the structure.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    // The value read so far is passed as the previous value. An explicit null is
                    // accepted and still sets bit 0, so mask 1 can come with a null url.
                    url = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, url);
                    mask = 1;
                } else {
                    // Any index other than 0 or DECODE_DONE aborts decoding here, before
                    // endStructure is reached.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        } else {
            url = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, null);
        }
        // Closes this structure level after the last element so the caller's decoder can continue
        // with what follows.
        beginStructure.endStructure(descriptor2);
        return new CoverImage(mask, url, null);
    }

    public final void encode(Encoder encoder, CoverImage coverImage) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // CoverImage.write receives the already opened composite encoder and the same descriptor,
        // so the element names it writes come from the descriptor built above.
        CoverImage.write(coverImage, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public Object deserialize(Decoder decoder) {
        return decode(decoder);
    }

    /**
     * Untyped KSerializer entry point; the cast throws ClassCastException for anything that is not
     * a CoverImage.
     */
    public void serialize(Encoder encoder, Object obj) {
        encode(encoder, (CoverImage) obj);
    }
}
