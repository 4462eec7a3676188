/*
 * A stateless singleton function that maps a TextItem to the CharSequence returned by its getText,
 * so it can be passed wherever a one-argument Kotlin function is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SegmentTextMapper implements Function1 {
    public static final SegmentTextMapper INSTANCE;

    static {
        INSTANCE = new SegmentTextMapper();
    }

    public final CharSequence toText(TextItem textItem) {
        return textItem.getText();
    }

    @Override
    public Object invoke(Object obj) {
        // Untyped Function1 entry point; the cast throws ClassCastException when obj is not a
        // TextItem.
        return toText((TextItem) obj);
    }
}
