/*
 * Stateless marker: all instances equal each other and share one hash code taken from a fixed
 * float.
 */
package unnamed;

public final class EqualityMarker implements MarkerSpec {

    @Override
    public final boolean equals(Object o) {
        return (this == o) || (o instanceof EqualityMarker);
    }

    @Override
    public final int hashCode() {
        float value = 0.16f;
        return Float.hashCode(value);
    }

}
