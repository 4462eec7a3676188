/*
 * Body of the password sign-in call, built by MangaSource.signIn from the stored email and
 * password, always with returnSecureToken set to true. All three elements are written
 * unconditionally. When reading, mask 7 requires all three bits of seen0: for example, seen0 = 3
 * lacks returnSecureToken, so the constructor throws MissingFieldException.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class LoginRequestBody {
    private final String email;
    private final String password;
    private final boolean returnSecureToken;

    public LoginRequestBody(String email, String password, boolean returnSecureToken) {
        this.email = email;
        this.password = password;
        this.returnSecureToken = returnSecureToken;
    }

    public /* synthetic */ LoginRequestBody(int seen0, String email, String password, boolean returnSecureToken, SerializationConstructorMarker serializationConstructorMarker) {
        if (7 != (seen0 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, LoginRequestBodySerializer.INSTANCE.getDescriptor());
        }
        this.email = email;
        this.password = password;
        this.returnSecureToken = returnSecureToken;
    }

    public static final /* synthetic */ void writeSelf(LoginRequestBody self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.email);
        output.encodeStringElement(serialDesc, 1, self.password);
        output.encodeBooleanElement(serialDesc, 2, self.returnSecureToken);
    }
}
