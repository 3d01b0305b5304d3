/*
 * Builder for a protobuf-lite message, seeded with the message instance handed to the
 * GeneratedMessageLite.Builder constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtoBuilder(GeneratedMessageLite messageLite) {
        super(messageLite);
    }
}
