/*
 * Converts ViewerEdge values to and from a structure with one object element, "node", at index 0.
 * The static initializer creates the single instance and its descriptor. childSerializers and
 * deserialize both route the node through ViewerNodeXSerializer.INSTANCE. Decoding reads the node
 * directly in sequential mode, or loops over the indices the decoder returns. It sets bit 0 of a
 * mask when the node arrives and passes the mask to the ViewerEdge constructor. Encoding delegates
 * to ViewerEdge.writeSelf.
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

public final class ViewerEdgeSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final ViewerEdgeSerializer INSTANCE;

    static {
        ViewerEdgeSerializer viewerEdgeSerializer = new ViewerEdgeSerializer();
        INSTANCE = viewerEdgeSerializer;
        // The count 1 must match the single addElement call. The instance is passed in, so
        // INSTANCE is assigned first.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.ViewerEdge", viewerEdgeSerializer, 1);
        // false marks "node" as not optional in the descriptor.
        pluginGeneratedSerialDescriptor.addElement("node", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private ViewerEdgeSerializer() {
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // The node element is read through ViewerNodeXSerializer and stored as ViewerNodeX.
        // deserialize must use the same serializer.
        return new KSerializer[]{ViewerNodeXSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public ViewerEdge deserialize(Decoder decoder) {
        ViewerNodeX node;
        int mask;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // Only the loop reads this flag.
        boolean decoding = true;
        // Sequential mode reads the node without asking for an index, so the mask goes straight to
        // 1.
        if (beginStructure.decodeSequentially()) {
            // This is the non-nullable decode. There is no earlier node yet, so the previous value
            // is null.
            node = (ViewerNodeX) beginStructure.decodeSerializableElement(descriptor2, 0, ViewerNodeXSerializer.INSTANCE, null);
            mask = 1;
        } else {
            mask = 0;
            // If "node" never appears, the loop ends with node null and mask 0. That mask is how
            // the constructor learns the node was absent.
            node = null;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // DECODE_DONE ends the loop. A repeated key is decoded again, with the
                // earlier node passed in as the previous value.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    node = (ViewerNodeX) beginStructure.decodeSerializableElement(descriptor2, 0, ViewerNodeXSerializer.INSTANCE, node);
                    mask |= 1;
                } else {
                    // The descriptor defines only index 0, so any other index ends decoding with
                    // this exception.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        // Pairs with beginStructure on the same descriptor and runs in both modes.
        beginStructure.endStructure(descriptor2);
        // The trailing null fills the constructor's marker parameter, and the mask reports whether
        // the node was read.
        return new ViewerEdge(mask, node, null);
    }

    public final void serialize(Encoder encoder, ViewerEdge value) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // writeSelf writes the node, so it must run between beginStructure and endStructure on the
        // same encoder.
        ViewerEdge.writeSelf(value, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    // Raw-type entry point that forwards to the typed overload.
    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (ViewerEdge) value);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        // ViewerEdge has no type parameters, and the default returns an empty array.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
