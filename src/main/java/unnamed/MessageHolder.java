/*
 * Abstract protobuf base whose subclasses supply the MessageLite they build.
 */
package unnamed;

import com.explorestack.protobuf.MessageLite;

public abstract class MessageHolder extends com.explorestack.protobuf.y3 {
    public abstract MessageLite buildMessage();
}
