/*
 * Converts AllPagesConnection to and from a structured format through kotlinx.serialization, as a
 * structure whose one required element, "edges", holds a list. Decoding takes the list serializer
 * lazily from AllPagesConnection's child serializer table and reads the element either directly or
 * through an index loop. It then builds the object with a one-bit presence mask. Encoding hands
 * the body to AllPagesConnection.writeSelf between beginStructure and endStructure. Both
 * directions share the one descriptor built in the static block.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

// Serializer for AllPagesConnection, a JSON object with a single "edges" list
public final class AllPagesConnectionSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so that the descriptor constructor receives a non-null
     * serializer, because Java runs static initializers in textual order.
     */
    public static final AllPagesConnectionSerializer INSTANCE = new AllPagesConnectionSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The last argument is the element count, and it must equal the number of addElement calls
        // below.
        PluginGeneratedSerialDescriptor descriptor1 = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.AllPagesConnection",
                INSTANCE, 1);
        // false marks the element as not optional; being added first gives it index 0.
        descriptor1.addElement("edges", false);
        descriptor = descriptor1;
    }

    private AllPagesConnectionSerializer() {}

    public final AllPagesConnection deserializeValue(Decoder decoder) {
        SerialDescriptor descriptor = AllPagesConnectionSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Looked up once so both decoding branches use the same list serializer, the one at slot 0
        // for edges.
        Lazy[] childSerializers = AllPagesConnection.getChildSerializers();
        int bitField0 = 1;
        List edges;
        // Only a decoder that promises every element in declaration order answers true, so the
        // mask stays 1 and the loop is skipped.
        if (input.decodeSequentially()) {
            edges = (List) input.decodeSerializableElement(descriptor, 0,
                    (DeserializationStrategy) childSerializers[0].getValue(), null);
        } else {
            edges = null;
            bitField0 = 0;
            boolean readMore = true;
            while (readMore) {
                // Returns DECODE_DONE when the object ends; a JSON decoder always reaches this
                // loop.
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    readMore = false;
                } else if (index == 0) {
                    // The current list is passed as the previous value, so a repeated "edges" key
                    // is handed the earlier result.
                    edges = (List) input.decodeSerializableElement(descriptor, 0,
                            (DeserializationStrategy) childSerializers[0].getValue(), edges);
                    bitField0 = 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(descriptor);
        // Bit 0 is set only once edges has been read, so an object without the key passes mask 0
        // and a null list.
        return new AllPagesConnection(bitField0, edges, null);
    }

    public final void serializeValue(Encoder encoder, AllPagesConnection value) {
        SerialDescriptor descriptor = AllPagesConnectionSerializer.descriptor;
        CompositeEncoder compositeOutput = encoder.beginStructure(descriptor);
        AllPagesConnection.writeSelf(value, compositeOutput, descriptor);
        compositeOutput.endStructure(descriptor);
    }

    public final KSerializer[] childSerializers() {
        // Resolves the same lazy entry used for decoding, so reading and writing agree on the list
        // type.
        return new KSerializer[]{(KSerializer) AllPagesConnection.getChildSerializers()[0].getValue()};
    }

    public Object deserialize(Decoder decoder) {
        return deserializeValue(decoder);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        serializeValue(encoder, (AllPagesConnection) value);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
