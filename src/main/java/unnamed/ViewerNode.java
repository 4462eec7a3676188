/*
 * Holds one required AllPagesConnection. Decoding passes through the masked constructor, and
 * encoding delegates the nested value to its own serializer in writeSelf.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class ViewerNode {
    private final AllPagesConnection allPagesConnection;

    /**
     * Bit 1 marks allPagesConnection; an input without it fails here before the field is assigned.
     */
    public /* synthetic */ ViewerNode(int seen0, AllPagesConnection allPagesConnection, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, ViewerNodeSerializer.INSTANCE.getDescriptor());
        }
        this.allPagesConnection = allPagesConnection;
    }

    public static final /* synthetic */ void writeSelf(ViewerNode self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Writes the connection as element 0 through AllPagesConnectionSerializer.
        output.encodeSerializableElement(serialDesc, 0, AllPagesConnectionSerializer.INSTANCE, self.allPagesConnection);
    }

    public final AllPagesConnection getAllPagesConnection() {
        return this.allPagesConnection;
    }
}
