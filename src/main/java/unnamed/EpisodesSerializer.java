/*
 * Serializes Episodes as a structure with one required list element, "edges". The list serializer
 * comes lazily from Episodes' own child serializer table, and both decoding and childSerializers
 * use that table. Decoding either reads the element directly when the decoder is sequential or
 * loops over reported indices. It then passes a one-bit presence mask and the list to the Episodes
 * constructor. Encoding defers the fields to Episodes.writeSelf inside a begun and ended
 * structure.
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

// Serializer for Episodes, a JSON object with a single "edges" list
public final class EpisodesSerializer implements GeneratedSerializer {
    /**
     * Placed ahead of the static block because the descriptor built there takes this instance, and
     * static fields initialize top to bottom.
     */
    public static final EpisodesSerializer INSTANCE = new EpisodesSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 1 must match the single addElement call that follows.
        PluginGeneratedSerialDescriptor descriptor1 = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.Episodes",
                INSTANCE, 1);
        // Required element at index 0.
        descriptor1.addElement("edges", false);
        descriptor = descriptor1;
    }

    private EpisodesSerializer() {}

    public final Episodes deserializeValue(Decoder decoder) {
        SerialDescriptor descriptor = EpisodesSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Entry 0 of this lazy table is the list serializer; getValue resolves it on first use.
        Lazy[] childSerializers = Episodes.getChildSerializers();
        int bitField0 = 1;
        List edges;
        // Sequential decoders guarantee the element is present, so the preset mask of 1 stands.
        if (input.decodeSequentially()) {
            edges = (List) input.decodeSerializableElement(descriptor, 0,
                    (DeserializationStrategy) childSerializers[0].getValue(), null);
        } else {
            edges = null;
            // Mask and list start empty and change only if the "edges" key actually appears.
            bitField0 = 0;
            boolean readMore = true;
            while (readMore) {
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    // DECODE_DONE ends the loop; keys are otherwise taken in whatever order the
                    // input has them.
                    readMore = false;
                } else if (index == 0) {
                    // The earlier list goes in as the previous value, so a second "edges" key is
                    // decoded with the first one available.
                    edges = (List) input.decodeSerializableElement(descriptor, 0,
                            (DeserializationStrategy) childSerializers[0].getValue(), edges);
                    bitField0 = 1;
                } else {
                    // Only index 0 exists here, so any other index is rejected.
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(descriptor);
        // Mask 1 means edges was read; mask 0 comes with a null list.
        return new Episodes(bitField0, edges, null);
    }

    public final void serializeValue(Encoder encoder, Episodes value) {
        SerialDescriptor descriptor = EpisodesSerializer.descriptor;
        CompositeEncoder compositeOutput = encoder.beginStructure(descriptor);
        Episodes.writeSelf(value, compositeOutput, descriptor);
        compositeOutput.endStructure(descriptor);
    }

    public final KSerializer[] childSerializers() {
        // Same lazy table entry as in decoding, keeping both directions on one list type.
        return new KSerializer[]{(KSerializer) Episodes.getChildSerializers()[0].getValue()};
    }

    public Object deserialize(Decoder decoder) {
        return deserializeValue(decoder);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        serializeValue(encoder, (Episodes) value);
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
