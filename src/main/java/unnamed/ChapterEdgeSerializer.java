/*
 * Reads and writes ChapterEdge as a structure with one required element, "node", which is always
 * decoded through NodeSerializer. Decoding takes either a sequential path or a loop over reported
 * indices, records a one-bit presence mask and passes it with the node to the ChapterEdge
 * constructor. Encoding brackets ChapterEdge.writeSelf with beginStructure and endStructure, using
 * the static descriptor.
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

// Serializer for ChapterEdge, a JSON object holding a "node" object
public final class ChapterEdgeSerializer implements GeneratedSerializer {
    /**
     * Must be initialized before the static block, which passes it into the descriptor; static
     * initializers run in textual order.
     */
    public static final ChapterEdgeSerializer INSTANCE = new ChapterEdgeSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor descriptor1 = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.ChapterEdge",
                INSTANCE, 1);
        // Its position makes it index 0, the index decodeElementIndex reports and childSerializers
        // must follow.
        descriptor1.addElement("node", false);
        descriptor = descriptor1;
    }

    private ChapterEdgeSerializer() {}

    public final ChapterEdge deserializeValue(Decoder decoder) {
        SerialDescriptor descriptor = ChapterEdgeSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        int bitField0 = 1;
        Node node;
        // True only for decoders that supply every element in order, so the node is read directly
        // and counted as present.
        if (input.decodeSequentially()) {
            node = (Node) input.decodeSerializableElement(descriptor, 0, NodeSerializer.INSTANCE, null);
        } else {
            node = null;
            // Cleared so the mask reflects only keys actually found; an empty object ends with
            // mask 0 and a null node.
            bitField0 = 0;
            boolean readMore = true;
            while (readMore) {
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    readMore = false;
                } else if (index == 0) {
                    // Passing the current node as the previous value lets a duplicated key see the
                    // earlier result.
                    node = (Node) input.decodeSerializableElement(descriptor, 0, NodeSerializer.INSTANCE, node);
                    bitField0 = 1;
                } else {
                    // Any index other than 0 or DECODE_DONE lies outside this one-element
                    // descriptor.
                    throw new UnknownFieldException(index);
                }
            }
        }
        // Closes the object in the decoder before the result is built, after every element has
        // been consumed.
        input.endStructure(descriptor);
        return new ChapterEdge(bitField0, node, null);
    }

    public final void serializeValue(Encoder encoder, ChapterEdge value) {
        SerialDescriptor descriptor = ChapterEdgeSerializer.descriptor;
        CompositeEncoder compositeOutput = encoder.beginStructure(descriptor);
        ChapterEdge.writeSelf(value, compositeOutput, descriptor);
        compositeOutput.endStructure(descriptor);
    }

    public final KSerializer[] childSerializers() {
        // Slot order follows element indices, so slot 0 is the node serializer.
        return new KSerializer[]{NodeSerializer.INSTANCE};
    }

    public Object deserialize(Decoder decoder) {
        return deserializeValue(decoder);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        serializeValue(encoder, (ChapterEdge) value);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
