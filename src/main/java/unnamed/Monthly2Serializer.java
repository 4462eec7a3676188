/*
 * Converts Monthly2 to and from a structure with one list element, "edges". The list's serializer
 * is not built here. It comes from Monthly2.getChildSerializers(), an array of Lazy values, and
 * both childSerializers and deserialize take entry 0 and call getValue. Decoding reads the element
 * directly in sequential mode, or loops over decoder indices. It records arrival in a bit mask
 * that goes to the Monthly2 constructor. Encoding delegates to Monthly2.writeSelf.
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

public final class Monthly2Serializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final Monthly2Serializer INSTANCE;

    static {
        Monthly2Serializer monthly2Serializer = new Monthly2Serializer();
        INSTANCE = monthly2Serializer;
        // The count 1 matches the one addElement call. Passing the instance here is why INSTANCE
        // is assigned first.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.Monthly2", monthly2Serializer, 1);
        pluginGeneratedSerialDescriptor.addElement("edges", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private Monthly2Serializer() {
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Entry 0 gives the descriptor for "edges". It is not wrapped with getNullable, so the
        // element is treated as non-null.
        return new KSerializer[]{(KSerializer) Monthly2.getChildSerializers()[0].getValue()};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public Monthly2 deserialize(Decoder decoder) {
        List list;
        int mask;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // Fetched once, so both branches share the same Lazy array. getValue is called only where
        // element 0 is actually decoded.
        Lazy[] lazySerializers = Monthly2.getChildSerializers();
        boolean decodeSequentially = beginStructure.decodeSequentially();
        if (decodeSequentially) {
            mask = 1;
            // The non-nullable decode call matches the non-nullable child serializer above. No
            // previous value exists yet, hence null.
            list = (List) beginStructure.decodeSerializableElement(descriptor2, 0, (DeserializationStrategy) lazySerializers[0].getValue(), null);
        } else {
            // If "edges" never appears, the index-0 branch never runs. The list stays null and the
            // mask stays 0.
            list = null;
            mask = 0;
            boolean decoding = true;
            while (decoding) {
                // DECODE_DONE ends the loop.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                    if (decodeElementIndex == 0) {
                        // When "edges" repeats, the earlier list is handed to the decoder as the
                        // previous value, and bit 0 stays set.
                        list = (List) beginStructure.decodeSerializableElement(descriptor2, 0, (DeserializationStrategy) lazySerializers[0].getValue(), list);
                        mask |= 1;
                    } else {
                        // Only index 0 exists in the descriptor, so any other index ends decoding
                        // with this exception.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    decoding = false;
                }
            }
        }
        beginStructure.endStructure(descriptor2);
        // The mask tells the constructor which elements were read. The trailing null fills its
        // marker parameter.
        return new Monthly2(mask, list, null);
    }

    public final void serialize(Encoder encoder, Monthly2 value) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // writeSelf writes the elements, so it must sit between beginStructure and endStructure on
        // the same encoder.
        Monthly2.writeSelf(value, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    // Raw-type entry point that forwards to the typed overload.
    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (Monthly2) value);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        // Monthly2 has no type parameters, and the default returns an empty array.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
