/*
 * Decoder over a single ca4 value that registers the tag "primitive" at construction and serves
 * that value for it. Element index lookup answers 0 for any descriptor, and any other tag is
 * reported through ErrorReporter2.
 */
package unnamed;

public final class PrimitiveDecoder extends r1 {
    public final ca4 descriptor;

    public PrimitiveDecoder(final TableHolder tableHolder, final ca4 value, final String s) {
        super(tableHolder, s);
        // The getClass calls act as null checks, so a null argument throws NullPointerException
        // before the descriptor is stored.
        tableHolder.getClass();
        value.getClass();
        this.descriptor = value;
        this.pushTag("primitive");
    }

    @Override
    public final int decodeElementIndex(final jw7 elementDescriptor) {
        elementDescriptor.getClass();
        return 0;
    }

    @Override
    public final ca4 e(final String tag) {
        tag.getClass();
        // Matches by reference identity against the literal, which is the same interned constant
        // pushed in the constructor.
        if (tag == "primitive") {
            return this.descriptor;
        }
        // If ErrorReporter2.g returns, the caller receives null.
        ErrorReporter2.g("This input can only handle primitives with 'primitive' tag");
        return null;
    }

    @Override
    public final ca4 g() {
        return this.descriptor;
    }
}
