/*
 * Holds one required integer of a node's sales data. It is decoded through the masked constructor
 * and encoded by writeSelf.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class SalesInfo {
    private final int pagesChargedFrom;

    /**
     * Bit 1 of seen0 marks pagesChargedFrom; without it, decoding fails with a missing-field
     * exception.
     */
    public /* synthetic */ SalesInfo(int seen0, int pagesChargedFrom, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, SalesInfoSerializer.INSTANCE.getDescriptor());
        }
        this.pagesChargedFrom = pagesChargedFrom;
    }

    /**
     * Written as int element 0, including when the value is 0.
     */
    public static final /* synthetic */ void writeSelf(SalesInfo self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.pagesChargedFrom);
    }
}
