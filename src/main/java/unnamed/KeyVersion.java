/*
 * Message holding a single integer version, with a default instance registered when the class
 * loads. parseFrom decodes a CodedInput against that default. dynamicMethod serves field metadata,
 * new instances, a MessageWrapper builder, the default instance and a lazily built parser.
 */
package unnamed;

public final class KeyVersion extends ProtoMessage {

    private static volatile ProtoParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * An unset version reads as 0, the int default, because getVersion returns the field
     * unchanged.
     */
    private int version_;

    private static final KeyVersion DEFAULT_INSTANCE;

    static {
        KeyVersion keyVersion = new KeyVersion();
        DEFAULT_INSTANCE = keyVersion;
        registerDefaultInstance(KeyVersion.class, keyVersion);
    }

    public static KeyVersion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyVersion parseFrom(CodedInput em, ExtensionRegistry vl) {
        return (KeyVersion) ProtoMessage.parseMessage(DEFAULT_INSTANCE, em, vl);
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i1 = ExceptionUtils.toMethodIndex(i);
        if (i1 != 0) {
            switch (i1) {
                case 2:
                    Object[] info = {"version_"};
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", info);
                case 3:
                    return new KeyVersion();
                case 4:
                    // Builders for this type are MessageWrapper objects tagged 1, not a dedicated
                    // builder class.
                    return new MessageWrapper(DEFAULT_INSTANCE, 1);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Once PARSER is set, the volatile read lets later calls return it without
                    // taking the lock.
                    ProtoParser parser = PARSER;
                    if (parser == null) {
                        synchronized (KeyVersion.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedParser();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    // Unknown indices raise NullPointerException through throw null.
                    throw null;
            }
        } else {
            Byte p1 = 1;
            return p1;
        }
    }
}
