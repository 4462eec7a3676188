/*
 * Holds one boolean for a token request body. Code builds it with the public constructor and
 * encodes it with writeSelf, while the masked constructor serves decoding.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class SecureTokenRequestBody {
    private final boolean returnSecureToken;

    public SecureTokenRequestBody(boolean returnSecureToken) {
        this.returnSecureToken = returnSecureToken;
    }

    /**
     * Decoding requires element 0, so a mask without bit 1 throws before the field is set.
     */
    public /* synthetic */ SecureTokenRequestBody(int seen0, boolean returnSecureToken, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, SecureTokenRequestBodySerializer.INSTANCE.getDescriptor());
        }
        this.returnSecureToken = returnSecureToken;
    }

    /**
     * The flag is always written as boolean element 0, even when it is false.
     */
    public static final /* synthetic */ void writeSelf(SecureTokenRequestBody self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeBooleanElement(serialDesc, 0, self.returnSecureToken);
    }
}
