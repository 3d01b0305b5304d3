/*
 * Produces a fresh mutable instance of the given protobuf lite message's type. Any argument that
 * is not a GeneratedMessageLite throws ClassCastException.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MutableInstanceFactory implements InstanceFactory {
    @Override
    public Object newInstance(Object message) {
        GeneratedMessageLite msg = (GeneratedMessageLite) message;
        Object mutable = msg.newMutableInstance();
        return mutable;
    }
}
