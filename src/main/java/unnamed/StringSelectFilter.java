package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;

/**
 * Select filter over an array of strings; the selected index is read back
 * as the selected String.
 */
public abstract class StringSelectFilter extends Filter.Select<String> {
    private final String[] options;

    public StringSelectFilter(String name, String[] options) {
        // The initial state 0 selects the first option.
        super(name, options, 0);
        this.options = options;
    }

    public final String selectedOption() {
        // The state is used as an index, so an empty options array throws here.
        return options[getState()];
    }
}
