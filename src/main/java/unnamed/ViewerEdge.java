/*
 * Wraps one required ViewerNodeX in an edge for kotlinx.serialization, read through the masked
 * constructor and written by writeSelf.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class ViewerEdge {
    private final ViewerNodeX node;

    /**
     * Bit 1 marks node; without it, decoding throws the missing-field exception.
     */
    public /* synthetic */ ViewerEdge(int seen0, ViewerNodeX node, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, ViewerEdgeSerializer.INSTANCE.getDescriptor());
        }
        this.node = node;
    }

    public static final /* synthetic */ void writeSelf(ViewerEdge self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Writes the node as element 0 through ViewerNodeXSerializer.
        output.encodeSerializableElement(serialDesc, 0, ViewerNodeXSerializer.INSTANCE, self.node);
    }

    public final ViewerNodeX getNode() {
        return this.node;
    }
}
