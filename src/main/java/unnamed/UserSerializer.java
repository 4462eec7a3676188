/*
 * Converts User values to and from a structure with one nullable string element, "displayName", at
 * index 0. The static initializer builds the single instance first and then a descriptor that
 * refers back to it. Every decode and encode call uses that descriptor. Decoding reads the element
 * directly in sequential mode, or loops over decoder indices. It sets bit 0 of a mask when the
 * name is read and hands the mask to the User constructor. Encoding delegates to User.writeSelf.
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

public final class UserSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final UserSerializer INSTANCE;

    static {
        UserSerializer userSerializer = new UserSerializer();
        INSTANCE = userSerializer;
        // The count 1 must match the one addElement call, and the serializer instance is passed
        // in. That is why INSTANCE is assigned first.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.mangano.User", userSerializer, 1);
        // false marks "displayName" as not optional in the descriptor. Its value can still be null
        // through the nullable serializer.
        pluginGeneratedSerialDescriptor.addElement("displayName", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private UserSerializer() {
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Entry 0 describes "displayName" as a nullable string. This matches
        // decodeNullableSerializableElement in deserialize.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public User deserialize(Decoder decoder) {
        int mask;
        String displayName;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // In sequential mode the one element is read in order without an index, and bit 0 is set
        // at once.
        if (beginStructure.decodeSequentially()) {
            displayName = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, null);
            mask = 1;
        } else {
            // A missing "displayName" key and "displayName": null both leave displayName null.
            // They differ only in the mask that reaches the constructor, 0 versus 1.
            displayName = null;
            mask = 0;
            boolean decoding = true;
            while (decoding) {
                // DECODE_DONE ends the loop. A repeated key is decoded again, with the
                // earlier value passed in as the previous one.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                    if (decodeElementIndex == 0) {
                        displayName = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, displayName);
                        mask |= 1;
                    } else {
                        // The descriptor defines only index 0, so any other index ends decoding
                        // with this exception.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    decoding = false;
                }
            }
        }
        // Pairs with beginStructure on the same descriptor and runs in both decoding modes.
        beginStructure.endStructure(descriptor2);
        // The mask tells the constructor whether the name was read. The trailing null fills its
        // marker parameter.
        return new User(mask, displayName, null);
    }

    public final void serialize(Encoder encoder, User value) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // writeSelf writes the element, so it must sit between beginStructure and endStructure on
        // the same encoder.
        User.writeSelf(value, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    // Raw-type entry point that forwards to the typed overload.
    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (User) value);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        // User has no type parameters, and the default returns an empty array.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
