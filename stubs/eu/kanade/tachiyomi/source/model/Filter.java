package eu.kanade.tachiyomi.source.model;

/**
 * Stand-in for the host app's extension API: a search filter whose state the user sets.
 */
public abstract class Filter<T> {
    private final String name;
    private T state;

    public Filter(String name, T state) {
        this.name = name;
        this.state = state;
    }

    public T getState() {
        return state;
    }

    public void setState(T state) {
        this.state = state;
    }

    // A choice of one of the values; the state is the chosen index.
    public abstract static class Select<V> extends Filter<Integer> {
        private final V[] values;

        public Select(String name, V[] values, int state) {
            super(name, state);
            this.values = values;
        }

        public V[] getValues() {
            return values;
        }
    }
}
