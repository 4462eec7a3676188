/*
 * One page image of an episode. The url element is required when reading (bit 0 of seen0) and is
 * written as a plain string; pageListParse uses it directly as the Page's image URL.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class Image {
    private final String url;

    public /* synthetic */ Image(int seen0, String url, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, ImageSerializer.INSTANCE.getDescriptor());
        }
        this.url = url;
    }

    public static final /* synthetic */ void write(Image self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.url);
    }

    public final String getUrl() {
        return this.url;
    }
}
