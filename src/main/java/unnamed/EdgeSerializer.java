/*
 * Converts between a Decoder or Encoder and an Edge, a structure whose single required "node"
 * element is itself a nested Node handled by NodeSerializer.INSTANCE. One shared INSTANCE with a
 * descriptor built in the static block serves all calls, and the untyped deserialize and serialize
 * forward to decode and encode. Decoding sets bit 0 of a mask when "node" is read and passes that
 * mask to the Edge constructor. Encoding delegates the element writing to Edge.write between
 * beginStructure and endStructure.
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

public final class EdgeSerializer implements GeneratedSerializer {
    public static final EdgeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    public final KSerializer[] childSerializers() {
        // Index 0 uses the non-null Node serializer, so a nested Node is read or written through
        // its own structure.
        return new KSerializer[]{NodeSerializer.INSTANCE};
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        EdgeSerializer edgeSerializer = new EdgeSerializer();
        INSTANCE = edgeSerializer;
        // The instance must exist before the descriptor, which keeps a reference to it; the
        // element count is 1.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.Edge", edgeSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("node", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private EdgeSerializer() {
    }

    public final Edge decode(Decoder decoder) {
        Node node;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // bit mask of the fields that were read
        int mask = 1;
        // Sequential formats read element 0 in the else branch without a loop, leaving mask at 1.
        // The loop path resets mask to 0 so that an input lacking "node" reaches the constructor
        // with mask 0 and node null.
        if (!beginStructure.decodeSequentially()) {
            node = null;
            boolean decoding = true;
            mask = 0;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // DECODE_DONE ends the structure.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    // Hands decoding of the nested object to NodeSerializer, passing the node read
                    // so far as the previous value.
                    node = (Node) beginStructure.decodeSerializableElement(descriptor2, 0, NodeSerializer.INSTANCE, node);
                    mask = 1;
                } else {
                    // Indexes other than 0 and DECODE_DONE stop decoding with this exception.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        } else {
            node = (Node) beginStructure.decodeSerializableElement(descriptor2, 0, NodeSerializer.INSTANCE, null);
        }
        beginStructure.endStructure(descriptor2);
        // Worked example: input with "node" yields mask 1 and the decoded Node; input without it
        // yields mask 0 and null.
        return new Edge(mask, node, null);
    }

    public final void encode(Encoder encoder, Edge edge) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        Edge.write(edge, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public Object deserialize(Decoder decoder) {
        return decode(decoder);
    }

    public void serialize(Encoder encoder, Object obj) {
        // Casting throws ClassCastException when obj is not an Edge.
        encode(encoder, (Edge) obj);
    }
}
