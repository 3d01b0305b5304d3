/*
 * Abstract pair of hooks: accepts tests a message, and writeTo writes it using the given writer
 * and int.
 */
package unnamed;

import com.explorestack.protobuf.MessageLite;

public abstract class ProtoMessageHandler {
    public abstract boolean accepts(MessageLite messageLite);

    public abstract void writeTo(com.explorestack.protobuf.t2 writer, MessageLite messageLite, int i);
}
