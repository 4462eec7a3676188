/*
 * Wraps one required NewWorks value as the root of a response. It is decoded through the masked
 * constructor and encoded by write.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class SeriesResponse {
    private final NewWorks newWorks2;

    /**
     * Bit 1 marks newWorks2, so an empty mask throws the missing-field exception.
     */
    public /* synthetic */ SeriesResponse(int seen0, NewWorks newWorks2, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, SeriesResponseSerializer.INSTANCE.getDescriptor());
        }
        this.newWorks2 = newWorks2;
    }

    /**
     * Writes the nested value as element 0 with NewWorks2Serializer, the same serializer TagWorks
     * uses.
     */
    public static final /* synthetic */ void write(SeriesResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, NewWorks2Serializer.INSTANCE, self.newWorks2);
    }

    public final NewWorks getNewWorks2() {
        return this.newWorks2;
    }
}
