/*
 * Supplies an object form of the JsonNames annotation holding an array of alternative JSON key
 * names, which serializers attach to descriptor elements so a decoder can match those keys as
 * well.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import kotlinx.serialization.json.JsonNames;

/**
 * Runtime instance of {@link JsonNames}, pushed onto serial descriptor elements
 * to give them alternative JSON names.
 */
public final class JsonNamesAnnotation implements JsonNames {
    private final String[] names;

    public JsonNamesAnnotation(String[] names) {
        this.names = names;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return JsonNames.class;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof JsonNames)) {
            return false;
        }
        JsonNames other = (JsonNames) o;
        // Compares by array contents against any JsonNames implementation, so two instances with
        // equal name arrays are equal.
        if (!Arrays.equals(names(), other.names())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the array by content and mixes in a fixed constant, so equal-content instances
        // hash alike, as equals requires.
        return Arrays.hashCode(names) ^ 0x17afccb8;
    }

    @Override
    public final String[] names() {
        return names;
    }

    @Override
    public final String toString() {
        return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(names) + ")";
    }
}
