package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Shared stateless Function1 that maps a TextItem to its text.
 */
public final class TagTextMapper implements Function1 {
    public static final TagTextMapper INSTANCE;

    static {
        INSTANCE = new TagTextMapper();
    }

    public final CharSequence toText(TextItem textItem) {
        return textItem.getText();
    }

    @Override
    public Object invoke(Object obj) {
        // Throws ClassCastException for any argument other than a TextItem.
        return toText((TextItem) obj);
    }
}
