/*
 * Decoded answer to a viewer query: a single required node, built by the serialization constructor
 * and written back out by write.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class ViewerResponse {
    private final ViewerNode node;

    public /* synthetic */ ViewerResponse(int seen0, ViewerNode node, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 of seen0 is set only when node was read from the input; when it is clear, decoding
        // fails here instead of leaving node null.
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, ViewerResponseSerializer.INSTANCE.getDescriptor());
        }
        this.node = node;
    }

    public static final /* synthetic */ void write(ViewerResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, ViewerNodeSerializer.INSTANCE, self.node);
    }

    public final ViewerNode getNode() {
        return this.node;
    }
}
