/*
 * Converts SalesInfo to and from a structure with one int element, "pagesChargedFrom". The value
 * is a primitive, so it is read with decodeIntElement, and IntSerializer is the only child
 * serializer. Decoding sets bit 0 of a mask when the element is read, either directly in
 * sequential mode or in an index loop. It passes that mask with the int to the SalesInfo
 * constructor. Encoding delegates to SalesInfo.writeSelf.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SalesInfoSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final SalesInfoSerializer INSTANCE;

    static {
        SalesInfoSerializer salesInfoSerializer = new SalesInfoSerializer();
        INSTANCE = salesInfoSerializer;
        // The count 1 matches the single addElement call. The instance is passed in, which is why
        // INSTANCE is assigned first.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.SalesInfo", salesInfoSerializer, 1);
        // false marks the element as not optional in the descriptor.
        pluginGeneratedSerialDescriptor.addElement("pagesChargedFrom", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private SalesInfoSerializer() {
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Entry 0 gives the descriptor of "pagesChargedFrom" as an int, matching the
        // decodeIntElement calls below.
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public SalesInfo deserialize(Decoder decoder) {
        int mask;
        int pagesChargedFrom;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        if (beginStructure.decodeSequentially()) {
            // Sequential mode reads the int without asking for an index, so bit 0 is set directly.
            pagesChargedFrom = beginStructure.decodeIntElement(descriptor2, 0);
            mask = 1;
        } else {
            mask = 0;
            // 0 is what a missing key leaves behind. An input without "pagesChargedFrom" gives 0
            // with mask 0, while an explicit 0 gives 0 with mask 1, so only the mask records
            // presence.
            pagesChargedFrom = 0;
            boolean decoding = true;
            while (decoding) {
                // DECODE_DONE ends the loop. A later duplicate key overwrites the earlier
                // value.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                    if (decodeElementIndex == 0) {
                        pagesChargedFrom = beginStructure.decodeIntElement(descriptor2, 0);
                        mask |= 1;
                    } else {
                        // Only index 0 is defined, so any other index ends decoding here.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    decoding = false;
                }
            }
        }
        // Pairs with beginStructure on the same descriptor and runs in both modes.
        beginStructure.endStructure(descriptor2);
        // The mask tells the constructor whether the int was read. The trailing null fills its
        // marker parameter.
        return new SalesInfo(mask, pagesChargedFrom, null);
    }

    public final void serialize(Encoder encoder, SalesInfo value) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // writeSelf writes the element, so it must run between beginStructure and endStructure on
        // the same encoder.
        SalesInfo.writeSelf(value, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    // Raw-type entry point that forwards to the typed overload.
    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (SalesInfo) value);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        // SalesInfo has no type parameters, and the default returns an empty array.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
