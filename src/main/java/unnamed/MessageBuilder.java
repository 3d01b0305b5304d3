/*
 * Builder bound to a default LiteMessage. clone delegates to copyBuilder, and
 * getDefaultInstanceForType returns the instance given to the constructor.
 */
package unnamed;

public final class MessageBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder2 {
    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final LiteMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public MessageBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
