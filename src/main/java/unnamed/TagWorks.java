/*
 * Wraps one required NewWorks page under a tag, so tag results share the edges and paging shape of
 * series results.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class TagWorks {
    private final NewWorks works;

    /**
     * Bit 1 marks works; a mask without it throws before the field is set.
     */
    public /* synthetic */ TagWorks(int seen0, NewWorks works, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, TagWorksSerializer.INSTANCE.getDescriptor());
        }
        this.works = works;
    }

    public static final /* synthetic */ void write(TagWorks self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Uses the same NewWorks2Serializer as SeriesResponse for element 0.
        output.encodeSerializableElement(serialDesc, 0, NewWorks2Serializer.INSTANCE, self.works);
    }

    public final NewWorks getWorks() {
        return this.works;
    }
}
