/*
 * Final builder over a ProtoMessage whose clone goes through internalClone and whose default
 * instance is the inherited defaultInstance field.
 */
package unnamed;

public final class GeneratedMessageBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder2 {
    public GeneratedMessageBuilder(ProtoMessage message) {
        super(message);
    }

    @Override
    public final Object clone() {
        return this.internalClone();
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }
}
