/*
 * Cover of a work, with a url that may be null. The element must still be present when reading
 * (bit 0 of seen0), and write uses the nullable encoder, so a null url is written as JSON null.
 * MangaSource.manga reads the url into the thumbnail when the cover itself is present.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

public final class CoverImage {
    private final String url;

    public /* synthetic */ CoverImage(int seen0, String url, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, CoverImageSerializer.INSTANCE.getDescriptor());
        }
        this.url = url;
    }

    public static final /* synthetic */ void write(CoverImage self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.url);
    }

    public final String getUrl() {
        return this.url;
    }
}
