package unnamed;

/**
 * Browse by tag: the first option means every work, the others are the site's tag titles.
 */
public final class TagFilter extends StringSelectFilter {
    private static final String[] TAGS = {"すべて", "ファンタジー", "アクション", "恋愛", "日常", "SF", "ホラー"};

    public TagFilter() {
        super("タグ", TAGS);
    }
}
