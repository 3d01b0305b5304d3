/*
 * Writes one named request parameter into a RequestAssembler, as a query parameter, form field or
 * path parameter depending on the kind fixed at construction. The value is turned into text with
 * toString(), null values or null text add nothing, and the alreadyEncoded flag is passed through
 * to the builder.
 */
package unnamed;

public final class NamedParameterWriter extends CoroutineDelays {
    public final int kind;
    public final String name;
    public final StringConverter encoder;
    public final boolean alreadyEncoded;

    /**
     * Kind 0 calls addQueryParam, kind 1 calls addFormField, and any other kind calls
     * addPathParam. The converter is only null-checked; the text always comes from obj.toString().
     */
    @Override
    public final void writeParameter(RequestAssembler builder, Object obj) {
        switch (this.kind) {
            case 0:
                if (obj != null) {
                    this.encoder.getClass();
                    String strObj = obj.toString();
                    // A toString() that returns null skips the parameter instead of adding a null
                    // value.
                    if (strObj != null) {
                        builder.addQueryParam(this.name, strObj, this.alreadyEncoded);
                    }
                }
                break;
            case 1:
                if (obj != null) {
                    this.encoder.getClass();
                    String strObj2 = obj.toString();
                    if (strObj2 != null) {
                        builder.addFormField(this.name, strObj2, this.alreadyEncoded);
                    }
                }
                break;
            default:
                if (obj != null) {
                    this.encoder.getClass();
                    String strObj3 = obj.toString();
                    if (strObj3 != null) {
                        builder.addPathParam(this.name, strObj3, this.alreadyEncoded);
                    }
                }
                break;
        }
    }

    /**
     * All three branches do the same work: a null name throws NullPointerException("name ==
     * null"), otherwise the name, shared converter and flag are stored. The kind only matters
     * later, in writeParameter.
     */
    public NamedParameterWriter(String name, boolean alreadyEncoded, int kind) {
        StringConverter converter = StringConverter.INSTANCE;
        this.kind = kind;
        switch (kind) {
            case 1:
                if (name != null) {
                    this.name = name;
                    this.encoder = converter;
                    this.alreadyEncoded = alreadyEncoded;
                } else {
                    throw new NullPointerException("name == null");
                }
                break;
            case 2:
                if (name != null) {
                    this.name = name;
                    this.encoder = converter;
                    this.alreadyEncoded = alreadyEncoded;
                } else {
                    throw new NullPointerException("name == null");
                }
                break;
            default:
                if (name != null) {
                    this.name = name;
                    this.encoder = converter;
                    this.alreadyEncoded = alreadyEncoded;
                } else {
                    throw new NullPointerException("name == null");
                }
                break;
        }
    }
}
