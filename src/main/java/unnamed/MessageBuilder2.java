/*
 * Builder over a LiteMessage that returns the inherited defaultInstance and implements clone by
 * returning copyBuilder's result.
 */
package unnamed;

public final class MessageBuilder2 extends
        AbstractMessageBuilder
        implements MessageLiteOrBuilder2 {
    public MessageBuilder2(LiteMessage message) {
        super(message);
    }

    @Override
    public final LiteMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }
}
