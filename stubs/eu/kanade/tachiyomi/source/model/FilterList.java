package eu.kanade.tachiyomi.source.model;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the host app's extension API: the filters a source offers, in order.
 */
public class FilterList implements Iterable<Filter<?>> {
    private final List<Filter<?>> list;

    public FilterList(Filter<?>... filters) {
        this.list = Arrays.asList(filters);
    }

    @Override
    public Iterator<Filter<?>> iterator() {
        return list.iterator();
    }
}
