/*
 * Tokens from a successful sign-up, sign-in or refresh. Both are required when reading: seen0 & 3
 * must equal 3, so an answer missing either token throws MissingFieldException. storeTokens
 * decodes the answer into this class, saves both tokens to the preferences and returns idToken,
 * which authorize then sends as the Bearer token.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class LoginResponse {
    private final String idToken;
    private final String refreshToken;

    public /* synthetic */ LoginResponse(int seen0, String idToken, String refreshToken, SerializationConstructorMarker serializationConstructorMarker) {
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, LoginResponseSerializer.INSTANCE.getDescriptor());
        }
        this.idToken = idToken;
        this.refreshToken = refreshToken;
    }

    public static final /* synthetic */ void writeSelf(LoginResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.idToken);
        output.encodeStringElement(serialDesc, 1, self.refreshToken);
    }

    public final String getIdToken() {
        return this.idToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }
}
