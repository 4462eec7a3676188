/*
 * Pairs a page of Edge values with its PageInfo for kotlinx.serialization, and both are required.
 * Decoded data enters through the masked constructor, which checks that both elements were seen.
 * It leaves through writeSelf, which writes them as elements 0 and 1 in that order and reuses the
 * lazily built list serializer from getChildSerializers.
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

public final class NewWorks {
    // The list serializer is built on first use; pageInfo needs none here.
    private static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(EdgeSerializer.INSTANCE)), null};
    private final List<Edge> edges;
    private final PageInfo pageInfo;

    /**
     * Mask 3 covers bit 1 (edges) and bit 2 (pageInfo). A mask of 1 gives 1 & 3 = 1, not 3, so the
     * missing-field exception is thrown.
     */
    public /* synthetic */ NewWorks(int seen0, List<Edge> edges, PageInfo pageInfo, SerializationConstructorMarker serializationConstructorMarker) {
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, NewWorks2Serializer.INSTANCE.getDescriptor());
        }
        this.edges = edges;
        this.pageInfo = pageInfo;
    }

    public static final Lazy[] getChildSerializers() {
        return $childSerializers;
    }

    public static final /* synthetic */ void writeSelf(NewWorks self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // edges goes through the nullable element call, so a null list is encoded as null instead
        // of failing.
        output.encodeNullableSerializableElement(serialDesc, 0, (SerializationStrategy) $childSerializers[0].getValue(), self.edges);
        output.encodeSerializableElement(serialDesc, 1, PageInfoSerializer.INSTANCE, self.pageInfo);
    }

    public final List<Edge> getEdges() {
        return this.edges;
    }

    public final PageInfo getPageInfo() {
        return this.pageInfo;
    }
}
