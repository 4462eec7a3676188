/*
 * Wraps one required TagWorks value as the root of a tag response. It is read through the masked
 * constructor and written by write.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class TagResponse {
    private final TagWorks tag;

    /**
     * Bit 1 marks tag; input without it throws the missing-field exception.
     */
    public /* synthetic */ TagResponse(int seen0, TagWorks tag, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, TagResponseSerializer.INSTANCE.getDescriptor());
        }
        this.tag = tag;
    }

    /**
     * Writes the nested TagWorks as element 0 through its own serializer.
     */
    public static final /* synthetic */ void write(TagResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, TagWorksSerializer.INSTANCE, self.tag);
    }

    public final TagWorks getTag() {
        return this.tag;
    }
}
