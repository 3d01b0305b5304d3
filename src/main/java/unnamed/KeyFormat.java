/*
 * Message holding a key size and an optional parameters field. One default instance is built and
 * registered when the class loads, and parseFrom and newBuilder both start from it. Static setters
 * write the fields directly. dynamicMethod answers numbered requests for field metadata, new
 * instances, builders, the default instance and a shared parser.
 */
package unnamed;

public final class KeyFormat extends ProtoMessage {
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    private int keySize_;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private KeyParams params_;

    public final KeyParams getParams() {
        KeyParams params = this.params_;
        // Never returns null: an unset params field yields KeyParams' default instance.
        return params == null ? KeyParams.getDefaultInstance() : params;
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    /**
     * Bit 0 records that params was set. keySize has no presence bit.
     */
    private int bitField0_;

    private static final KeyFormat DEFAULT_INSTANCE;

    static {
        KeyFormat keyFormat = new KeyFormat();
        DEFAULT_INSTANCE = keyFormat;
        registerDefaultInstance(KeyFormat.class, keyFormat);
    }

    private static volatile ProtoParser PARSER;

    public static KeyFormat parseFrom(CodedInput em, ExtensionRegistry vl) {
        return (KeyFormat) ProtoMessage.parseMessage(DEFAULT_INSTANCE, em, vl);
    }

    public static void setKeySize(KeyFormat keyFormat, int value) {
        keyFormat.keySize_ = value;
    }

    public static void setParams(KeyFormat keyFormat, KeyParams keyParams) {
        // Throws NullPointerException for a null message. keyParams itself is not checked.
        keyFormat.getClass();
        keyFormat.params_ = keyParams;
        keyFormat.bitField0_ |= 1;
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Index map: 0 returns Byte 1, 2 the field layout, 3 an empty message, 4 a builder, 5 the
        // default instance and 6 the parser. Any other index reaches throw null, which raises
        // NullPointerException.
        int i1 = ExceptionUtils.toMethodIndex(i);
        if (i1 != 0) {
            switch (i1) {
                case 2:
                    Object[] info = {
                            "bitField0_",
                            "keySize_",
                            "params_"
                    };
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", info);
                case 3:
                    return new KeyFormat();
                case 4:
                    return new KeyFormatBuilder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    ProtoParser parser = PARSER;
                    // Double-checked locking on the volatile PARSER lets concurrent first calls
                    // create at most one parser, while later calls skip the lock.
                    if (parser == null) {
                        synchronized (KeyFormat.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedParser();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw null;
            }
        } else {
            Byte p1 = 1;
            return p1;
        }
    }
}
