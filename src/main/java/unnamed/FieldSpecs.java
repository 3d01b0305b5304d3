/*
 * Holds a fixed set of field specifications that are built once in the static initializer. Each
 * FieldDescriptor combines the shared code 27 with a KeyField or IndexField and a Resolver or
 * FieldGetter. Each FieldPair combines a field with a resolver and takes no code argument.
 * resolve() is a shared helper that runs a lookup and falls back to Boolean.FALSE instead of
 * returning null.
 */
package unnamed;

/**
 * Declared abstract and holds only static members, so it is used through its fields, never through
 * instances.
 */
public abstract class FieldSpecs {
    public static final FieldDescriptor spec1;
    public static final FieldDescriptor spec2;
    public static final FieldDescriptor spec3;
    public static final FieldDescriptor spec4;
    public static final FieldDescriptor spec5;
    public static final FieldDescriptor spec6;
    public static final FieldDescriptor spec7;
    public static final FieldDescriptor spec8;
    public static final FieldDescriptor spec9;
    public static final FieldDescriptor spec10;
    public static final FieldDescriptor spec11;
    public static final FieldDescriptor spec12;
    public static final FieldDescriptor spec13;
    public static final FieldDescriptor spec14;
    public static final FieldDescriptor spec15;
    public static final FieldPair spec16;
    public static final FieldPair spec17;
    public static final FieldPair spec18;
    public static final FieldPair spec19;
    public static final FieldDescriptor spec20;
    public static final FieldDescriptor spec21;
    public static final FieldPair spec22;
    public static final FieldPair spec23;
    public static final FieldPair spec24;
    public static final FieldDescriptor spec25;
    public static final FieldDescriptor spec26;
    public static final FieldDescriptor spec27;
    public static final FieldPair spec28;
    public static final FieldPair spec29;
    public static final FieldPair spec30;


    /**
     * Returns caller.lookup(key, val) only when both val and the lookup result are non-null. A
     * null input or a null lookup result yields Boolean.FALSE, so callers never receive null.
     */
    public static final Object resolve(Object val, QueryContext caller, QueryKey key) {
        if (val != null) {
            val = caller.lookup(key, val);
            if (val != null) {
                return val;
            }
        }
        return Boolean.FALSE;
    }

    static {
        new FieldDescriptor(27, new KeyField(18), new Resolver(3));
        // Each spec gets its own new field and resolver instances; the integer arguments are
        // passed to those constructors unchanged.
        spec1 = new FieldDescriptor(27, new KeyField(25), new Resolver(15));
        spec2 = new FieldDescriptor(27, new IndexField(7), new Resolver(27));
        spec3 = new FieldDescriptor(27, new IndexField(14), new Resolver(29));
        spec4 = new FieldDescriptor(27, new IndexField(16), new FieldGetter(0));
        spec5 = new FieldDescriptor(27, new KeyField(23), new Resolver(12));
        spec6 = new FieldDescriptor(27, new IndexField(4), new Resolver(23));
        spec7 = new FieldDescriptor(27, new IndexField(15), new FieldGetter(1));
        spec8 = new FieldDescriptor(27, new IndexField(17), new FieldGetter(2));
        spec9 = new FieldDescriptor(27, new IndexField(18), new Resolver(2));
        spec10 = new FieldDescriptor(27, new KeyField(19), new Resolver(4));
        spec11 = new FieldDescriptor(27, new KeyField(20), new Resolver(5));
        spec12 = new FieldDescriptor(27, new KeyField(21), new Resolver(6));
        spec13 = new FieldDescriptor(27, new KeyField(22), new Resolver(7));
        spec14 = new FieldDescriptor(27, new KeyField(24), new Resolver(8));
        new FieldDescriptor(27, new KeyField(26), new Resolver(9));
        spec15 = new FieldDescriptor(27, new KeyField(27), new Resolver(10));

        // The only spec built from the shared Constant and DefaultResolver singletons rather than
        // from newly constructed field and resolver objects.
        spec16 = new FieldPair(Constant.INSTANCE, DefaultResolver.INSTANCE);
        spec17 = new FieldPair(new KeyField(28), new Resolver(11));
        spec18 = new FieldPair(new KeyField(29), new Resolver(13));
        spec19 = new FieldPair(new IndexField(0), new Resolver(14));

        // spec20, spec21 and spec25 to spec27 use the same three-argument FieldDescriptor form as
        // spec1 to spec15, all with code 27.
        spec20 = new FieldDescriptor(27, new IndexField(1), new Resolver(16));
        spec21 = new FieldDescriptor(27, new IndexField(2), new Resolver(17));

        // These FieldPair specs take index-based fields, unlike spec17 and spec18, which take
        // key-based ones.
        spec22 = new FieldPair(new IndexField(3), new Resolver(18));
        spec23 = new FieldPair(new IndexField(5), new Resolver(19));
        spec24 = new FieldPair(new IndexField(6), new Resolver(20));

        spec25 = new FieldDescriptor(27, new IndexField(8), new Resolver(21));
        spec26 = new FieldDescriptor(27, new IndexField(9), new Resolver(22));
        spec27 = new FieldDescriptor(27, new IndexField(10), new Resolver(24));

        spec28 = new FieldPair(new IndexField(11), new Resolver(25));
        spec29 = new FieldPair(new IndexField(12), new Resolver(26));
        spec30 = new FieldPair(new IndexField(13), new Resolver(28));
    }
}
