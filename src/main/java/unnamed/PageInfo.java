/*
 * Holds a paging cursor and a next-page flag, and both are required when decoding. The masked
 * constructor rejects input missing either one, and write emits them as elements 0 and 1.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

public final class PageInfo {
    private final String endCursor;
    private final boolean hasNextPage;

    /**
     * Bit 1 is endCursor and bit 2 is hasNextPage. Both must be set, so a mask of 2 (flag only)
     * throws.
     */
    public /* synthetic */ PageInfo(int seen0, String endCursor, boolean hasNextPage, SerializationConstructorMarker serializationConstructorMarker) {
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, PageInfoSerializer.INSTANCE.getDescriptor());
        }
        this.endCursor = endCursor;
        this.hasNextPage = hasNextPage;
    }

    public static final /* synthetic */ void write(PageInfo self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // endCursor goes through the nullable call, so a null cursor is encoded as null.
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.endCursor);
        output.encodeBooleanElement(serialDesc, 1, self.hasNextPage);
    }

    public final String getEndCursor() {
        return this.endCursor;
    }

    public final boolean getHasNextPage() {
        return this.hasNextPage;
    }
}
