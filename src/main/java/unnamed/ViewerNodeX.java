/*
 * Holds one required Image for an edge node, read through the masked constructor and written by
 * write.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class ViewerNodeX {
    private final Image image;

    /**
     * Bit 1 marks image; a mask without it throws the missing-field exception.
     */
    public /* synthetic */ ViewerNodeX(int seen0, Image image, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, ViewerNodeXSerializer.INSTANCE.getDescriptor());
        }
        this.image = image;
    }

    public static final /* synthetic */ void write(ViewerNodeX self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Writes the image as element 0 through ImageSerializer.
        output.encodeSerializableElement(serialDesc, 0, ImageSerializer.INSTANCE, self.image);
    }

    public final Image getImage() {
        return this.image;
    }
}
