/*
 * Converts Node to and from any kotlinx.serialization format using a seven-element descriptor
 * whose element order fixes the indices shared with Node. Decoding reads the elements and records
 * each one seen in a bit mask. It then hands the values and the mask to the Node constructor,
 * which checks the required elements and fills in defaults. Encoding opens the structure and
 * leaves the element writes to Node.write. The list serializers come from Node's lazy array, so
 * both classes use the same instances.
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
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for Node: "id" and "title" are required, the other five elements optional.
 */
public final class NodeSerializer implements GeneratedSerializer {
    /**
     * Built once in the static block and shared by every call. Its element indices are the ones
     * used by Node.write and by deserialize.
     */
    private static final SerialDescriptor descriptor;
    public static final NodeSerializer INSTANCE;

    static {
        // INSTANCE is assigned before the descriptor is built, because the descriptor is given the
        // serializer itself.
        NodeSerializer nodeSerializer = new NodeSerializer();
        INSTANCE = nodeSerializer;
        // The element count 7 matches the seven addElement calls. Adding an element means changing
        // this count, the calls, the child serializers and Node together.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("unnamed.Node", nodeSerializer, 7);
        // The second argument marks an element as optional. id and title pass false, so input
        // without them fails when the Node constructor checks the mask.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("description", true);
        pluginGeneratedSerialDescriptor.addElement("coverImage", true);
        pluginGeneratedSerialDescriptor.addElement("authors", true);
        pluginGeneratedSerialDescriptor.addElement("tags", true);
        pluginGeneratedSerialDescriptor.addElement("salesInfo", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private NodeSerializer() {
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = Node.getChildSerializers();
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(CoverImageSerializer.INSTANCE), (KSerializer) lazySerializers[4].getValue(), (KSerializer) lazySerializers[5].getValue(), BuiltinSerializersKt.getNullable(SalesInfoSerializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public Node deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] lazySerializers = Node.getChildSerializers();
        String id = null;
        String title = null;
        String description = null;
        CoverImage coverImage = null;
        List authors = null;
        List tags = null;
        SalesInfo salesInfo = null;
        int mask;
        // Some decoders state that elements arrive in declaration order with none skipped. In that
        // case each element is read directly by index, without asking for the next one.
        if (beginStructure.decodeSequentially()) {
            // Sequential mode supplies all seven elements in order: mask 127.
            id = beginStructure.decodeStringElement(descriptor2, 0);
            title = beginStructure.decodeStringElement(descriptor2, 1);
            description = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, null);
            coverImage = (CoverImage) beginStructure.decodeNullableSerializableElement(descriptor2, 3, CoverImageSerializer.INSTANCE, null);
            authors = (List) beginStructure.decodeSerializableElement(descriptor2, 4, (DeserializationStrategy) lazySerializers[4].getValue(), null);
            tags = (List) beginStructure.decodeSerializableElement(descriptor2, 5, (DeserializationStrategy) lazySerializers[5].getValue(), null);
            salesInfo = (SalesInfo) beginStructure.decodeNullableSerializableElement(descriptor2, 6, SalesInfoSerializer.INSTANCE, null);
            // All seven bits are set, 1 + 2 + 4 + 8 + 16 + 32 + 64 = 127, so the constructor
            // applies no defaults.
            mask = 127;
        } else {
            mask = 0;
            boolean decoding = true;
            while (decoding) {
                // Returns the index of the next element found in the input, or DECODE_DONE when
                // none remain, so input order does not matter in this branch.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    case CompositeDecoder.DECODE_DONE:
                        decoding = false;
                        break;
                    case 0:
                        id = beginStructure.decodeStringElement(descriptor2, 0);
                        // For input carrying only id, title and tags, the bits set are 1, 2 and
                        // 32, which gives mask 35.
                        mask |= 1;
                        break;
                    case 1:
                        title = beginStructure.decodeStringElement(descriptor2, 1);
                        mask |= 2;
                        break;
                    case 2:
                        // The value decoded so far is passed in as the previous value, so a
                        // repeated element is decoded with the earlier result available.
                        description = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, description);
                        mask |= 4;
                        break;
                    case 3:
                        coverImage = (CoverImage) beginStructure.decodeNullableSerializableElement(descriptor2, 3, CoverImageSerializer.INSTANCE, coverImage);
                        mask |= 8;
                        break;
                    case 4:
                        authors = (List) beginStructure.decodeSerializableElement(descriptor2, 4, (DeserializationStrategy) lazySerializers[4].getValue(), authors);
                        mask |= 16;
                        break;
                    case 5:
                        tags = (List) beginStructure.decodeSerializableElement(descriptor2, 5, (DeserializationStrategy) lazySerializers[5].getValue(), tags);
                        mask |= 32;
                        break;
                    case 6:
                        salesInfo = (SalesInfo) beginStructure.decodeNullableSerializableElement(descriptor2, 6, SalesInfoSerializer.INSTANCE, salesInfo);
                        mask |= 64;
                        break;
                    default:
                        // Any index other than DECODE_DONE or 0 to 6 is an element this descriptor
                        // does not define.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        beginStructure.endStructure(descriptor2);
        // The trailing null fills the marker parameter that selects the masked constructor.
        return new Node(mask, id, title, description, coverImage, authors, tags, salesInfo, null);
    }

    /**
     * Opens the structure, lets Node.write emit the elements, then closes it. Each beginStructure
     * needs its matching endStructure for the encoder to finish the object.
     */
    public final void serialize(Encoder encoder, Node value) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        Node.write(value, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    // Raw-type entry point that forwards to the typed overload.
    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (Node) value);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        // Node has no type parameters, so the interface's default result is returned.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
