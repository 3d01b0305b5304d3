/*
 * Concrete builder for a MessageLite; clone returns cloneBuilder's result, and the default
 * instance is the one held by the base class.
 */
package unnamed;

public final class MessageBuilderImpl extends AbstractMessageBuilder implements MessageLiteOrBuilder2 {
    public MessageBuilderImpl(MessageLite messageLite){
        super(messageLite);
    }
    
    @Override
    public Object clone() {
        return cloneBuilder();
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }
}
