/*
 * Holds one required tag title and exposes it as display text through TextItem.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class Tag implements TextItem {
    private final String title;

    /**
     * Decoding fails unless bit 1, the title, was seen.
     */
    public /* synthetic */ Tag(int seen0, String title, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, TagSerializer.INSTANCE.getDescriptor());
        }
        this.title = title;
    }

    public static final /* synthetic */ void write(Tag self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // The title is written as a plain string element 0.
        output.encodeStringElement(serialDesc, 0, self.title);
    }

    /**
     * Returns the title unchanged as the display text.
     */
    @Override // unnamed.TextItem
    public CharSequence getText() {
        return this.title;
    }
}
