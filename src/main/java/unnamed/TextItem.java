package unnamed;

/**
 * Anything shown to the user as a piece of text: an author, a tag.
 */
public interface TextItem {
    CharSequence getText();
}
