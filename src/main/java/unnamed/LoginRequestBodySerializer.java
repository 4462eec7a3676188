/*
 * Converts LoginRequestBody to and from serial form: two required strings, "email" and "password",
 * and a required boolean, "returnSecureToken". Decoding reads each element at the index the
 * decoder reports and ORs one bit per element into a mask. The mask goes with the values to the
 * LoginRequestBody constructor. Encoding wraps LoginRequestBody.writeSelf in beginStructure and
 * endStructure. All paths share the descriptor from the static block, whose element order fixes
 * the indices used by decoding and by childSerializers.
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
import kotlinx.serialization.internal.StringSerializer;

// Serializer for LoginRequestBody
public final class LoginRequestBodySerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, so the descriptor receives this instance and not null.
     */
    public static final LoginRequestBodySerializer INSTANCE = new LoginRequestBodySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 3 must equal the addElement calls below; their order assigns indices 0, 1 and
        // 2.
        PluginGeneratedSerialDescriptor descriptor1 = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.LoginRequestBody",
                INSTANCE, 3);
        descriptor1.addElement("email", false);
        descriptor1.addElement("password", false);
        descriptor1.addElement("returnSecureToken", false);
        descriptor = descriptor1;
    }

    private LoginRequestBodySerializer() {}

    public final LoginRequestBody deserializeValue(Decoder decoder) {
        SerialDescriptor descriptor = LoginRequestBodySerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String email;
        String password;
        boolean returnSecureToken;
        int bitField0;
        // A sequential decoder supplies all three in order, so the mask is 7, bits 1, 2 and 4
        // together.
        if (input.decodeSequentially()) {
            email = input.decodeStringElement(descriptor, 0);
            password = input.decodeStringElement(descriptor, 1);
            returnSecureToken = input.decodeBooleanElement(descriptor, 2);
            bitField0 = 7;
        } else {
            // Starting values for keys that never appear; the mask, not these values, records
            // which elements were read.
            email = null;
            password = null;
            returnSecureToken = false;
            bitField0 = 0;
            boolean readMore = true;
            while (readMore) {
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    readMore = false;
                } else if (index == 0) {
                    email = input.decodeStringElement(descriptor, 0);
                    // Each element sets its own bit: email 1, password 2, returnSecureToken 4. For
                    // example, an object holding only email and returnSecureToken ends with 1 | 4
                    // = 5.
                    bitField0 |= 1;
                } else if (index == 1) {
                    password = input.decodeStringElement(descriptor, 1);
                    bitField0 |= 2;
                } else if (index == 2) {
                    returnSecureToken = input.decodeBooleanElement(descriptor, 2);
                    bitField0 |= 4;
                } else {
                    // Indices above 2 do not belong to this three-element descriptor.
                    throw new UnknownFieldException(index);
                }
            }
        }
        // Finishes the object in the decoder only after the loop has consumed every element.
        input.endStructure(descriptor);
        return new LoginRequestBody(bitField0, email, password, returnSecureToken, null);
    }

    public final void serializeValue(Encoder encoder, LoginRequestBody value) {
        SerialDescriptor descriptor = LoginRequestBodySerializer.descriptor;
        CompositeEncoder compositeOutput = encoder.beginStructure(descriptor);
        LoginRequestBody.writeSelf(value, compositeOutput, descriptor);
        compositeOutput.endStructure(descriptor);
    }

    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[3];
        // Slots 0 and 1 share the string serializer for email and password, and slot 2 holds the
        // boolean, matching the descriptor order.
        serializers[1] = serializers[0] = StringSerializer.INSTANCE;
        serializers[2] = BooleanSerializer.INSTANCE;
        return serializers;
    }

    public Object deserialize(Decoder decoder) {
        return deserializeValue(decoder);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        serializeValue(encoder, (LoginRequestBody) value);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
