/*
 * Converts SecureTokenRequestBody to and from serial form as one required boolean element,
 * "returnSecureToken". Decoding reads the boolean either directly or through an index loop. It
 * records a one-bit mask, because a primitive false cannot show whether the key was present, and
 * passes both to the constructor. Encoding delegates to SecureTokenRequestBody.writeSelf between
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

// Serializer for SecureTokenRequestBody
public final class SecureTokenRequestBodySerializer implements GeneratedSerializer {
    /**
     * Must precede the static block, whose descriptor constructor takes this instance.
     */
    public static final SecureTokenRequestBodySerializer INSTANCE = new SecureTokenRequestBodySerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor descriptor1 = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.SecureTokenRequestBody",
                INSTANCE, 1);
        // The only element, at index 0, marked as not optional.
        descriptor1.addElement("returnSecureToken", false);
        descriptor = descriptor1;
    }

    private SecureTokenRequestBodySerializer() {}

    public final SecureTokenRequestBody deserializeValue(Decoder decoder) {
        SerialDescriptor descriptor = SecureTokenRequestBodySerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Starts at 1 for the sequential path, where the element is always present; the loop path
        // clears it.
        int bitField0 = 1;
        boolean returnSecureToken;
        if (input.decodeSequentially()) {
            returnSecureToken = input.decodeBooleanElement(descriptor, 0);
        } else {
            // false is only a starting value. The mask separates a missing key (mask 0) from a
            // decoded false (mask 1).
            returnSecureToken = false;
            bitField0 = 0;
            boolean readMore = true;
            while (readMore) {
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    readMore = false;
                } else if (index == 0) {
                    returnSecureToken = input.decodeBooleanElement(descriptor, 0);
                    // Assigned rather than ORed, because a single element owns the only bit.
                    bitField0 = 1;
                } else {
                    // Any index except 0 or DECODE_DONE is outside this descriptor.
                    throw new UnknownFieldException(index);
                }
            }
        }
        // Closes the structure once the loop or the direct read has consumed the element.
        input.endStructure(descriptor);
        return new SecureTokenRequestBody(bitField0, returnSecureToken, null);
    }

    public final void serializeValue(Encoder encoder, SecureTokenRequestBody value) {
        SerialDescriptor descriptor = SecureTokenRequestBodySerializer.descriptor;
        CompositeEncoder compositeOutput = encoder.beginStructure(descriptor);
        SecureTokenRequestBody.writeSelf(value, compositeOutput, descriptor);
        compositeOutput.endStructure(descriptor);
    }

    public final KSerializer[] childSerializers() {
        // Slot 0 is the boolean serializer, matching the single element.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    public Object deserialize(Decoder decoder) {
        return deserializeValue(decoder);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        serializeValue(encoder, (SecureTokenRequestBody) value);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
