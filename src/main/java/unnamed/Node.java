/*
 * Carries one decoded node with two required strings and five optional elements, each of which
 * falls back to null or an empty list. NodeSerializer passes the constructor a mask of the
 * elements it saw, and the constructor fills in defaults for the rest. write does the reverse: it
 * omits any optional element that still equals its default unless the encoder asks for defaults.
 * The element indices 0 to 6 used here must match the descriptor order in NodeSerializer.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * GraphQL node of a work or of an episode. id and title are required; the rest are optional and
 * default to null or an empty list.
 */
public final class Node {
    // Only the two lists need a serializer of their own, built on first use.
    private static final Lazy[] $childSerializers = {null, null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(UserSerializer.INSTANCE)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(TagSerializer.INSTANCE)), null};
    private final String id;
    private final String title;
    private final String description;
    private final CoverImage coverImage;
    private final List<User> authors;
    private final List<Tag> tags;
    private final SalesInfo salesInfo;

    /**
     * Each bit of seen0 marks one element by index: 1 id, 2 title, 4 description, 8 coverImage, 16
     * authors, 32 tags, 64 salesInfo. For seen0 = 35 (1 + 2 + 32), id, title and tags come from
     * the arguments. description, coverImage and salesInfo become null, and authors becomes an
     * empty list.
     */
    public /* synthetic */ Node(int seen0, String id, String title, String description, CoverImage coverImage, List<User> authors, List<Tag> tags, SalesInfo salesInfo, SerializationConstructorMarker serializationConstructorMarker) {
        // A missing id or title fails here, before any field is assigned.
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, NodeSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.title = title;
        this.description = (seen0 & 4) == 0 ? null : description;
        this.coverImage = (seen0 & 8) == 0 ? null : coverImage;
        // An absent list becomes an empty list rather than null, so callers of getAuthors and
        // getTags see empty, not null, for absent elements.
        this.authors = (seen0 & 16) == 0 ? CollectionsKt.emptyList() : authors;
        this.tags = (seen0 & 32) == 0 ? CollectionsKt.emptyList() : tags;
        this.salesInfo = (seen0 & 64) == 0 ? null : salesInfo;
    }

    public static final Lazy[] getChildSerializers() {
        return $childSerializers;
    }

    /**
     * The encoder must already be inside the structure for serialDesc. id and title are always
     * written; the other five only when the checks below pass.
     */
    public static final /* synthetic */ void write(Node self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.id);
        output.encodeStringElement(serialDesc, 1, self.title);
        // An optional element is written when the encoder wants defaults or when its value differs
        // from the default, which here is null. So a node without a description omits that element
        // unless defaults are requested.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.description != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.description);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.coverImage != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, CoverImageSerializer.INSTANCE, self.coverImage);
        }
        // For the two lists the default is empty. A non-empty list is always written; an empty one
        // is written only when defaults are requested.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || !self.authors.isEmpty()) {
            output.encodeSerializableElement(serialDesc, 4, (SerializationStrategy) $childSerializers[4].getValue(), self.authors);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !self.tags.isEmpty()) {
            output.encodeSerializableElement(serialDesc, 5, (SerializationStrategy) $childSerializers[5].getValue(), self.tags);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.salesInfo != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, SalesInfoSerializer.INSTANCE, self.salesInfo);
        }
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final CoverImage getCoverImage() {
        return this.coverImage;
    }

    public final List<User> getAuthors() {
        return this.authors;
    }

    public final List<Tag> getTags() {
        return this.tags;
    }

    public final SalesInfo getSalesInfo() {
        return this.salesInfo;
    }
}
