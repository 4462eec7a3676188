/*
 * Maps ViewerNode to and from a structure with one required element, "allPagesConnection", which
 * is always read and written by AllPagesConnectionSerializer. Decoding a ViewerNode therefore
 * descends into that serializer and, through it, into its edges list. A one-bit mask records
 * whether the element was read, and the mask and value go to the ViewerNode constructor. Encoding
 * hands the fields to ViewerNode.writeSelf inside beginStructure and endStructure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

// Serializer for ViewerNode, a JSON object holding an "allPagesConnection" object
public final class ViewerNodeSerializer implements GeneratedSerializer {
    /**
     * Needs to exist before the static block, because the descriptor built there receives it;
     * static initialization runs top to bottom.
     */
    public static final ViewerNodeSerializer INSTANCE = new ViewerNodeSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor descriptor1 = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.ViewerNode",
                INSTANCE, 1);
        // Required element at index 0; childSerializers and the decoding branches rely on that
        // index.
        descriptor1.addElement("allPagesConnection", false);
        descriptor = descriptor1;
    }

    private ViewerNodeSerializer() {}

    public final ViewerNode deserializeValue(Decoder decoder) {
        SerialDescriptor descriptor = ViewerNodeSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        int bitField0 = 1;
        AllPagesConnection allPagesConnection;
        // A sequential decoder guarantees the element, so the object is read directly and the mask
        // stays 1.
        if (input.decodeSequentially()) {
            allPagesConnection = (AllPagesConnection) input.decodeSerializableElement(descriptor, 0,
                    AllPagesConnectionSerializer.INSTANCE, null);
        } else {
            allPagesConnection = null;
            // Cleared so that an object without the key ends with mask 0 and a null connection.
            bitField0 = 0;
            boolean readMore = true;
            while (readMore) {
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    readMore = false;
                } else if (index == 0) {
                    // The decoded connection so far is passed as the previous value, so a repeated
                    // key sees the earlier result.
                    allPagesConnection = (AllPagesConnection) input.decodeSerializableElement(descriptor, 0,
                            AllPagesConnectionSerializer.INSTANCE, allPagesConnection);
                    bitField0 = 1;
                } else {
                    // Indices other than 0 and DECODE_DONE do not exist in this descriptor.
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(descriptor);
        // The mask tells the constructor whether allPagesConnection was present, alongside the
        // value itself.
        return new ViewerNode(bitField0, allPagesConnection, null);
    }

    public final void serializeValue(Encoder encoder, ViewerNode value) {
        SerialDescriptor descriptor = ViewerNodeSerializer.descriptor;
        CompositeEncoder compositeOutput = encoder.beginStructure(descriptor);
        ViewerNode.writeSelf(value, compositeOutput, descriptor);
        compositeOutput.endStructure(descriptor);
    }

    public final KSerializer[] childSerializers() {
        // Slot 0 is AllPagesConnectionSerializer, the same serializer both decoding branches use.
        return new KSerializer[]{AllPagesConnectionSerializer.INSTANCE};
    }

    public Object deserialize(Decoder decoder) {
        return deserializeValue(decoder);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        serializeValue(encoder, (ViewerNode) value);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
