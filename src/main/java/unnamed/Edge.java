/*
 * One work in a listing answer. The node must have been read (bit 0 of seen0) or the constructor
 * throws, and write encodes it with NodeSerializer. MangaSource.mangas turns each Edge's node into
 * one SManga, keeping the listing's order.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class Edge {
    private final Node node;

    public /* synthetic */ Edge(int seen0, Node node, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, EdgeSerializer.INSTANCE.getDescriptor());
        }
        this.node = node;
    }

    public static final /* synthetic */ void write(Edge self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, NodeSerializer.INSTANCE, self.node);
    }

    public final Node getNode() {
        return this.node;
    }
}
