/*
 * Holds an author's display name and exposes it as display text through TextItem. The name must be
 * present when decoding, but its value may be null.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

public final class User implements TextItem {
    private final String displayName;

    /**
     * Bit 1 must be set, meaning the element appeared in the input, even when its value was null.
     */
    public /* synthetic */ User(int seen0, String displayName, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, UserSerializer.INSTANCE.getDescriptor());
        }
        this.displayName = displayName;
    }

    public static final /* synthetic */ void writeSelf(User self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Written with the nullable call, so a null name is encoded as null.
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.displayName);
    }

    /**
     * Returns the stored name, which is null when the decoded value was null.
     */
    @Override // unnamed.TextItem
    public CharSequence getText() {
        return this.displayName;
    }
}
