/*
 * Header fields kept as one flat array of alternating names and values, where field i sits at
 * slots 2i and 2i+1. Name, value and size give indexed access on which the lookup, multimap,
 * iterator and text views are built. Name matching ignores case in get and values, while equals
 * compares the array exactly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class Headers implements Iterable, CollectionMarker {

    public static final Headers EMPTY = new Headers(new String[0]);

    public final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    /**
     * Returns the last value corresponding to the specified field, or null.
     */
    public final String get(String name) {
        String[] result = namesAndValues;
        int startIndex = result.length - 2;
        // Walks from the last pair back two slots at a time, so with duplicate names the latest
        // value wins; for six slots it checks names at 4, then 2, and so on. It returns null once
        // startIndex reaches progression without a match.
        int progression = ProgressionUtil.lastElement(startIndex, 0, -2);
        if (progression > startIndex) {
            return null;
        }
        while (!name.equalsIgnoreCase(result[startIndex])) {
            if (startIndex == progression) {
                return null;
            }
            startIndex += -2;
        }
        return result[startIndex + 1];
    }

    /**
     * Returns the field at {@code index}.
     */
    public final String name(int index) {
        // A null lookup result is reported as IndexOutOfBoundsException naming the field index, so
        // callers never receive null.
        String result = (String) ArrayUtil.getOrNull(index * 2, namesAndValues);
        if (result == null) {
            throw new IndexOutOfBoundsException("name[" + index + ']');
        }
        return result;
    }

    public final HeadersBuilder newBuilder() {
        HeadersBuilder builder = new HeadersBuilder(1, (byte) 0);
        // Seeds the builder's list with every name and value in their stored order.
        CollectionUtil.addAll(builder.namesAndValues, namesAndValues);
        return builder;
    }

    /**
     * Returns the number of field values.
     */
    public final int size() {
        // Integer division, so a trailing unpaired entry is not counted: five slots give two
        // fields.
        return namesAndValues.length / 2;
    }

    /**
     * Returns a multimap containing the values of each field.
     */
    public final Map toMultimap() {
        // Keys are lowercased with the US locale and the map orders them case-insensitively, so
        // Accept and accept share one list holding values in header order.
        Map result = new TreeMap(Objects.requireNonNull(String.CASE_INSENSITIVE_ORDER));
        int count = size();
        for (int i = 0; i < count; i++) {
            String key = name(i);
            Locale locale = Locale.US;
            String lowercase = StringUtil.toLowerCase(locale, key, locale);
            List<String> strings = (List<String>) result.get(lowercase);
            if (strings == null) {
                strings = new ArrayList<>(2);
                result.put(lowercase, strings);
            }
            strings.add(value(i));
        }
        return result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int count = size();
        for (int index = 0; index < count; index++) {
            String name = name(index);
            String value = value(index);
            sb.append(name + ": ");
            // Values of headers judged sensitive are masked with two block characters while names
            // stay visible.
            if (HeaderUtil.isSensitiveHeader(name)) {
                value = "\u2588\u2588";
            }
            sb.append(value + "\n");
        }
        return sb.toString();
    }

    public final Iterator iterator() {
        int count = size();
        // Builds a snapshot array of name-value pairs up front; the iterator walks that array.
        ValuePair[] pairs = new ValuePair[count];
        for (int i = 0; i < count; i++) {
            pairs[i] = new ValuePair(name(i), value(i));
        }
        return new ElementArrayIterator(pairs);
    }

    public final String value(int index) {
        String result = (String) ArrayUtil.getOrNull((index * 2) + 1, namesAndValues);
        if (result == null) {
            throw new IndexOutOfBoundsException("value[" + index + ']');
        }
        return result;
    }

    public final List values(String name) {
        int count = size();
        List result = null;
        for (int i = 0; i < count; i++) {
            if (name.equalsIgnoreCase(name(i))) {
                if (result == null) {
                    result = new ArrayList(2);
                }
                result.add(value(i));
            }
        }
        // Returns an unmodifiable list of matches, or the shared empty list when none match, never
        // null.
        List result2 = result != null ? Collections.unmodifiableList(result) : null;
        if (result2 != null) return result2;
        return EmptyCollections.LIST;
    }

    public final boolean equals(Object o) {
        // Compares names and values exactly and in order, so headers differing only in case or
        // order are unequal; hashCode hashes the same array to stay consistent.
        return (o instanceof Headers) && Arrays.equals(namesAndValues, ((Headers) o).namesAndValues);
    }

    public final int hashCode() {
        return Arrays.hashCode(namesAndValues);
    }

}
