/*
 * The node answered by the Episodes query, carrying the work's episodes connection.
 * chapterListParse decodes the answer's "node" into this class and walks getEpisodes().getEdges();
 * the episodes element must be present (bit 0 of seen0), or the constructor throws
 * MissingFieldException.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class ChapterNode {
    private final Episodes episodes;

    public /* synthetic */ ChapterNode(int seen0, Episodes episodes, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, ChapterNodeSerializer.INSTANCE.getDescriptor());
        }
        this.episodes = episodes;
    }

    public static final /* synthetic */ void write(ChapterNode self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, EpisodesSerializer.INSTANCE, self.episodes);
    }

    public final Episodes getEpisodes() {
        return this.episodes;
    }
}
