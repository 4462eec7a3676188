/*
 * Converts between a Decoder or Encoder and a RefreshRequestBody, a structure with two required
 * string elements, "grant_type" at index 0 and "refresh_token" at index 1. One INSTANCE, set up in
 * the static block with its descriptor, serves every call, and the untyped deserialize and
 * serialize forward to decode and encode. Decoding sets one mask bit per element read, bit 0 for
 * the grant type and bit 1 for the token, and passes the mask to the constructor. Encoding
 * delegates element writing to RefreshRequestBody.write between opening and closing the structure.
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

public final class RefreshRequestBodySerializer implements GeneratedSerializer {
    public static final RefreshRequestBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    public final KSerializer[] childSerializers() {
        // The same String serializer instance fills both slots, one for each element in index
        // order.
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        RefreshRequestBodySerializer refreshRequestBodySerializer = new RefreshRequestBodySerializer();
        INSTANCE = refreshRequestBodySerializer;
        // The instance is created first because the descriptor keeps a reference to it; 2 is the
        // element count, so indexes 0 and 1 are valid.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.RefreshRequestBody", refreshRequestBodySerializer, 2);
        // Elements are added in index order, so their order here fixes the indexes that decode
        // checks.
        pluginGeneratedSerialDescriptor.addElement("grant_type", false);
        pluginGeneratedSerialDescriptor.addElement("refresh_token", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private RefreshRequestBodySerializer() {
    }

    public final RefreshRequestBody decode(Decoder decoder) {
        // bit mask of the fields that were read
        int mask;
        String grantType;
        String refreshToken;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // Sequential mode reads both elements in index order, so the mask is 3 (bits 0 and 1).
        if (beginStructure.decodeSequentially()) {
            grantType = beginStructure.decodeStringElement(descriptor2, 0);
            refreshToken = beginStructure.decodeStringElement(descriptor2, 1);
            mask = 3;
        } else {
            boolean decoding = true;
            grantType = null;
            refreshToken = null;
            mask = 0;
            // Elements may arrive in any order, so bits are combined with OR. Worked example: a
            // body with only "grant_type" ends with mask 1, only "refresh_token" gives 2 (binary
            // 10), and both give 3; the missing field stays null.
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // DECODE_DONE ends the structure.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    // Reads the string as a primitive element; if a key appears twice, the later
                    // value replaces the earlier one and the bit stays set.
                    grantType = beginStructure.decodeStringElement(descriptor2, 0);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    refreshToken = beginStructure.decodeStringElement(descriptor2, 1);
                    mask |= 2;
                } else {
                    // Any index other than 0, 1 or DECODE_DONE stops decoding before endStructure
                    // is reached.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        beginStructure.endStructure(descriptor2);
        // Both strings may be null here when the loop path did not see the matching key; the mask
        // tells the constructor which ones were read.
        return new RefreshRequestBody(mask, grantType, refreshToken, null);
    }

    public final void encode(Encoder encoder, RefreshRequestBody refreshRequestBody) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // RefreshRequestBody.write emits both elements into the composite encoder opened above.
        RefreshRequestBody.write(refreshRequestBody, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public Object deserialize(Decoder decoder) {
        return decode(decoder);
    }

    public void serialize(Encoder encoder, Object obj) {
        // Throws ClassCastException when obj is not a RefreshRequestBody.
        encode(encoder, (RefreshRequestBody) obj);
    }
}
