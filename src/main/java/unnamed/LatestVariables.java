/*
 * Variables for the NewWorks query, holding the cursor after which the listing continues.
 * latestUpdatesRequest passes null for page 1, and the nullable encoder writes that as JSON null.
 * When reading, the element must still be present (bit 0 of seen0).
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

public final class LatestVariables {
    private final String after;

    public LatestVariables(String after) {
        this.after = after;
    }

    public /* synthetic */ LatestVariables(int seen0, String after, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, LatestVariablesSerializer.INSTANCE.getDescriptor());
        }
        this.after = after;
    }

    public static final /* synthetic */ void writeSelf(LatestVariables self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.after);
    }
}
