/*
 * The body MangaSource.graphQLRequest posts for every query. The variables element is typed Object
 * and is encoded with the serializer passed in as typeSerial0. This lets one class carry
 * IdVariables, LatestVariables, a JsonObject, or null.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

/**
 * Body of a GraphQL call. Every element is optional with null as its default, so a null element is
 * left out unless the format asks for defaults.
 */
public final class GraphQLRequest {
    private final String operationName;
    private final String query;
    private final Object variables;
    private final JsonElement extensions;

    /**
     * The public constructor never sets extensions, so requests built here send no extensions
     * element unless the format encodes defaults.
     */
    public GraphQLRequest(String operationName, String query, Object variables) {
        this.operationName = operationName;
        this.query = query;
        this.variables = variables;
        this.extensions = null;
    }

    /**
     * Each bit of seen0 marks one element as read: 1 is operationName, 2 is query, 4 is variables
     * and 8 is extensions, and any missing one becomes null. For example, seen0 = 3 keeps the name
     * and query and leaves variables and extensions null.
     */
    public /* synthetic */ GraphQLRequest(int seen0, String operationName, String query, Object variables, JsonElement extensions, SerializationConstructorMarker serializationConstructorMarker) {
        this.operationName = (seen0 & 1) == 0 ? null : operationName;
        this.query = (seen0 & 2) == 0 ? null : query;
        this.variables = (seen0 & 4) == 0 ? null : variables;
        this.extensions = (seen0 & 8) == 0 ? null : extensions;
    }

    /**
     * Elements are written in index order 0 to 3, each guarded the same way, so a non-null value
     * is always written.
     */
    public static final /* synthetic */ void write(GraphQLRequest self, CompositeEncoder output, SerialDescriptor serialDesc, KSerializer typeSerial0) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.operationName != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.operationName);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.query != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.query);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.variables != null) {
            // typeSerial0 must be able to encode the class of variables; MangaSource passes the
            // serializer that matches the object it builds for each call.
            output.encodeNullableSerializableElement(serialDesc, 2, typeSerial0, self.variables);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.extensions != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, JsonElementSerializer.INSTANCE, self.extensions);
        }
    }
}
