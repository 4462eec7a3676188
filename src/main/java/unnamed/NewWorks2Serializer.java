/*
 * Converts NewWorks values to and from a structure with two elements: a nullable list "edges" at
 * index 0 and a PageInfo "pageInfo" at index 1. The list serializer is taken lazily from
 * NewWorks.getChildSerializers(). The page info always goes through PageInfoSerializer.INSTANCE,
 * in both childSerializers and deserialize. Decoding sets one mask bit per element read, bit 0 for
 * edges and bit 1 for pageInfo, and hands the mask to the NewWorks constructor. Encoding delegates
 * to NewWorks.writeSelf.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class NewWorks2Serializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final NewWorks2Serializer INSTANCE;

    static {
        NewWorks2Serializer newWorks2Serializer = new NewWorks2Serializer();
        INSTANCE = newWorks2Serializer;
        // There are two elements, so the count 2 must match the addElement calls. Their order
        // fixes indices 0 and 1, which map to mask bits 0 and 1.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.NewWorks2", newWorks2Serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("edges", false);
        pluginGeneratedSerialDescriptor.addElement("pageInfo", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private NewWorks2Serializer() {
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // The array order must follow the element indices: the nullable list first, then
        // PageInfoSerializer. This is the same pair deserialize uses, so changing one side alone
        // would make the descriptor and the decoding disagree.
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) NewWorks.getChildSerializers()[0].getValue()), PageInfoSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public NewWorks deserialize(Decoder decoder) {
        List edges;
        int mask;
        PageInfo pageInfo;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] lazySerializers = NewWorks.getChildSerializers();
        if (beginStructure.decodeSequentially()) {
            // Sequential mode reads both elements in index order without asking for indices. That
            // is why the mask is set straight to 3, with bits 0 and 1 both set.
            edges = (List) beginStructure.decodeNullableSerializableElement(descriptor2, 0, (DeserializationStrategy) lazySerializers[0].getValue(), null);
            pageInfo = (PageInfo) beginStructure.decodeSerializableElement(descriptor2, 1, PageInfoSerializer.INSTANCE, null);
            mask = 3;
        } else {
            // Example: an input with only "pageInfo" runs the index-1 branch once, so edges stays
            // null and the mask ends as 2. With neither key, the mask stays 0 and both values are
            // null.
            mask = 0;
            boolean decoding = true;
            edges = null;
            pageInfo = null;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // DECODE_DONE ends the loop.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    // The nullable decode accepts an explicit null for edges. Bit 0 is still set
                    // in that case, so a null list differs from a missing one.
                    edges = (List) beginStructure.decodeNullableSerializableElement(descriptor2, 0, (DeserializationStrategy) lazySerializers[0].getValue(), edges);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    // pageInfo uses the non-nullable decode. When the key repeats, the earlier
                    // value is passed in as the previous one.
                    pageInfo = (PageInfo) beginStructure.decodeSerializableElement(descriptor2, 1, PageInfoSerializer.INSTANCE, pageInfo);
                    mask |= 2;
                } else {
                    // Indices other than 0 and 1 are not in the descriptor, so decoding stops with
                    // this exception.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        beginStructure.endStructure(descriptor2);
        // The mask tells the constructor which of the two elements were read. The trailing null
        // fills its marker parameter.
        return new NewWorks(mask, edges, pageInfo, null);
    }

    public final void serialize(Encoder encoder, NewWorks value) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // writeSelf writes both elements, so it must run between beginStructure and endStructure
        // on the same encoder.
        NewWorks.writeSelf(value, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    // Raw-type entry point that forwards to the typed overload.
    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (NewWorks) value);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        // NewWorks has no type parameters, and the default returns an empty array.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
