/*
 * Decodes and encodes LoginResponse as two required string elements, "idToken" and "refreshToken".
 * A JsonNamesAnnotation attached to each element names an alternative snake_case JSON key.
 * Decoding collects the strings at the index the decoder reports, even when the alternative key
 * was used, and builds a two-bit presence mask for the LoginResponse constructor. Encoding hands
 * the fields to LoginResponse.writeSelf between beginStructure and endStructure on the shared
 * static descriptor.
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

// Serializer for LoginResponse; both tokens also accept their snake_case JSON names
public final class LoginResponseSerializer implements GeneratedSerializer {
    /**
     * Initialized ahead of the static block, which passes it into the descriptor; static fields
     * are set in textual order.
     */
    public static final LoginResponseSerializer INSTANCE = new LoginResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Count 2 must match the two addElement calls; idToken becomes index 0 and refreshToken
        // index 1.
        PluginGeneratedSerialDescriptor descriptor1 = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.LoginResponse",
                INSTANCE, 2);
        descriptor1.addElement("idToken", false);
        // pushAnnotation applies to the element added most recently, so each annotation must
        // follow its own addElement, or the alternative name would land on the other token.
        descriptor1.pushAnnotation(new JsonNamesAnnotation(new String[]{"id_token"}));
        descriptor1.addElement("refreshToken", false);
        descriptor1.pushAnnotation(new JsonNamesAnnotation(new String[]{"refresh_token"}));
        descriptor = descriptor1;
    }

    private LoginResponseSerializer() {}

    public final LoginResponse deserializeValue(Decoder decoder) {
        SerialDescriptor descriptor = LoginResponseSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String idToken;
        String refreshToken;
        int bitField0;
        // Both strings arrive in order, so the mask is 3, bits 1 and 2.
        if (input.decodeSequentially()) {
            idToken = input.decodeStringElement(descriptor, 0);
            refreshToken = input.decodeStringElement(descriptor, 1);
            bitField0 = 3;
        } else {
            idToken = null;
            refreshToken = null;
            // The mask starts empty and gains a bit only for tokens actually read.
            bitField0 = 0;
            boolean readMore = true;
            while (readMore) {
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    readMore = false;
                } else if (index == 0) {
                    idToken = input.decodeStringElement(descriptor, 0);
                    // idToken is bit 1 and refreshToken bit 2. A response carrying only
                    // refresh_token ends with mask 2 and a null idToken.
                    bitField0 |= 1;
                } else if (index == 1) {
                    refreshToken = input.decodeStringElement(descriptor, 1);
                    bitField0 |= 2;
                } else {
                    // Only indices 0 and 1 exist; anything else besides DECODE_DONE is rejected.
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(descriptor);
        return new LoginResponse(bitField0, idToken, refreshToken, null);
    }

    public final void serializeValue(Encoder encoder, LoginResponse value) {
        SerialDescriptor descriptor = LoginResponseSerializer.descriptor;
        CompositeEncoder compositeOutput = encoder.beginStructure(descriptor);
        LoginResponse.writeSelf(value, compositeOutput, descriptor);
        compositeOutput.endStructure(descriptor);
    }

    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        // Both slots use the string serializer: index 0 for idToken and index 1 for refreshToken.
        serializers[1] = serializers[0] = StringSerializer.INSTANCE;
        return serializers;
    }

    public Object deserialize(Decoder decoder) {
        return deserializeValue(decoder);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        serializeValue(encoder, (LoginResponse) value);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
