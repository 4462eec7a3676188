/*
 * Converts a LatestVariables value to and from a kotlinx.serialization structure with one nullable
 * string element, "after", at index 0. The static initializer creates the single instance and a
 * descriptor that points back to it. getDescriptor, childSerializers, deserialize and serialize
 * all use that descriptor, so index 0 always means "after". Decoding reads the element directly in
 * sequential mode, or else loops over the indices the decoder returns. Either way it records
 * arrival in a bit mask that goes to the LatestVariables constructor. Encoding hands element
 * writing to LatestVariables.writeSelf.
 */
package unnamed;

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
import kotlinx.serialization.internal.StringSerializer;

public final class LatestVariablesSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final LatestVariablesSerializer INSTANCE;

    static {
        LatestVariablesSerializer latestVariablesSerializer = new LatestVariablesSerializer();
        INSTANCE = latestVariablesSerializer;
        // INSTANCE is assigned first because the descriptor keeps a reference to the serializer.
        // The final argument 1 is the element count and must match the single addElement call
        // below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.LatestVariables", latestVariablesSerializer, 1);
        // false marks "after" as not optional in the descriptor, even though its value may be
        // null.
        pluginGeneratedSerialDescriptor.addElement("after", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private LatestVariablesSerializer() {
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Entry 0 supplies the descriptor of element 0. Wrapping it with getNullable lets a null
        // "after" be read and written, which matches the nullable decode calls in deserialize.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public LatestVariables deserialize(Decoder decoder) {
        int mask;
        String after;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // In sequential mode the format promises the elements in declared order. Element 0 is read
        // without asking for an index, and its bit is set at once.
        if (beginStructure.decodeSequentially()) {
            after = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, null);
            mask = 1;
        } else {
            // An input with no "after" key and an input with "after": null both end with after
            // null. They reach the constructor with different masks, 0 versus 1.
            after = null;
            mask = 0;
            boolean decoding = true;
            while (decoding) {
                // DECODE_DONE ends the loop. A repeated key decodes again, with the earlier value
                // passed in.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                    if (decodeElementIndex == 0) {
                        after = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, after);
                        mask |= 1;
                    } else {
                        // Any index other than 0 is not defined by the descriptor, so decoding
                        // stops here.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    decoding = false;
                }
            }
        }
        // Runs in both modes and pairs with the beginStructure call on the same descriptor.
        beginStructure.endStructure(descriptor2);
        // The trailing null fills the constructor's marker parameter. The mask carries which
        // elements were read.
        return new LatestVariables(mask, after, null);
    }

    public final void serialize(Encoder encoder, LatestVariables value) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // writeSelf writes the elements, so it must run between beginStructure and endStructure on
        // the same encoder.
        LatestVariables.writeSelf(value, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    // Raw-type entry point that forwards to the typed overload.
    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (LatestVariables) value);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        // LatestVariables has no type parameters, and the default implementation returns an empty
        // array.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
