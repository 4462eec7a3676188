/*
 * Holds one required list of Edge values for kotlinx.serialization. The masked constructor builds
 * an instance from decoded data and rejects input that lacks the list. writeSelf encodes the list
 * back through the shared list serializer, which getChildSerializers also exposes.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class Monthly2 {
    // The list serializer is built on first use.
    private static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(EdgeSerializer.INSTANCE))};
    private final List<Edge> edges;

    /**
     * seen0 has one bit per decoded element, and bit 1 stands for edges, so a mask of 0 throws the
     * missing-field exception before the field is set.
     */
    public /* synthetic */ Monthly2(int seen0, List<Edge> edges, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, Monthly2Serializer.INSTANCE.getDescriptor());
        }
        this.edges = edges;
    }

    public static final Lazy[] getChildSerializers() {
        return $childSerializers;
    }

    /**
     * Writes edges as element 0; the caller opens the structure for serialDesc before this call
     * and closes it after.
     */
    public static final /* synthetic */ void writeSelf(Monthly2 self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, (SerializationStrategy) $childSerializers[0].getValue(), self.edges);
    }

    public final List<Edge> getEdges() {
        return this.edges;
    }
}
