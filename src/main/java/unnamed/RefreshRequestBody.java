/*
 * Holds the grant type and refresh token of a token refresh request. The public constructor builds
 * a request in code for write to encode, and the masked constructor serves decoding.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class RefreshRequestBody {
    private final String grant_type;
    private final String refresh_token;

    /**
     * Stores both values as given, with no checks.
     */
    public RefreshRequestBody(String grant_type, String refresh_token) {
        this.grant_type = grant_type;
        this.refresh_token = refresh_token;
    }

    /**
     * Both elements are required; a mask without bits 1 and 2 set throws before either field is
     * assigned.
     */
    public /* synthetic */ RefreshRequestBody(int seen0, String grant_type, String refresh_token, SerializationConstructorMarker serializationConstructorMarker) {
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, RefreshRequestBodySerializer.INSTANCE.getDescriptor());
        }
        this.grant_type = grant_type;
        this.refresh_token = refresh_token;
    }

    /**
     * Both values are written as plain string elements, grant_type first as element 0 and
     * refresh_token as element 1.
     */
    public static final /* synthetic */ void write(RefreshRequestBody self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.grant_type);
        output.encodeStringElement(serialDesc, 1, self.refresh_token);
    }
}
