/*
 * Variables of the form {"id": ...} used by the Work, Episodes and Viewer queries. The id is
 * written as a plain string element, and the reading constructor throws MissingFieldException
 * unless bit 0 of seen0 shows it was present.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class IdVariables {
    private final String id;

    public IdVariables(String id) {
        this.id = id;
    }

    public /* synthetic */ IdVariables(int seen0, String id, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, IdVariablesSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
    }

    public static final /* synthetic */ void write(IdVariables self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.id);
    }
}
