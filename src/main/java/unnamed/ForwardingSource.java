/*
 * Abstract response-body source that reads from the codec's socket and forwards timeouts through a
 * ForwardingIoTimeout. A failed read stops the connection from taking new exchanges and completes
 * the body with failure trailers before rethrowing. completeResponseBody moves the codec from
 * state 5 to 6, detaches the timeout and passes any trailers to cookie handling. Subclasses call
 * it when their body ends.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements IoSource {
    public final HttpCodec codec;
    public final RequestUrl url;
    public boolean closed;
    public final ForwardingIoTimeout forwardingTimeout;

    public ForwardingSource(HttpCodec codec, RequestUrl url) {
        url.getClass();
        this.codec = codec;
        this.url = url;
        this.forwardingTimeout = new ForwardingIoTimeout(((BufferedSourceImpl) codec.socket.source).upstream.timeout());
    }

    public final void completeResponseBody(Headers headers) {
        headers.getClass();
        HttpCodec codec = this.codec;
        int state = codec.state;
        // State 6 returns at once, so completing twice does nothing; any state other than 5 or 6
        // goes to StateErrors.unexpectedState.
        if (state == 6) {
            return;
        }
        if (state == 5) {
            ForwardingIoTimeout timeout = this.forwardingTimeout;
            // The forwarding timeout switches to IoTimeout.NONE, and then the old delegate's
            // deadline and timeout are cleared.
            IoTimeout detached = timeout.delegate;
            timeout.delegate = IoTimeout.NONE;
            detached.clearDeadline();
            detached.clearTimeout();
            codec.state = 6;
            // Trailers go to receiveHeaders only when they are non-empty and both the client and
            // its updaterTags are present.
            if (headers.size() > 0) {
                HttpClient client = codec.client;
                if (client != null) {
                    UpdaterTags updaterTags = client.updaterTags;
                    if (updaterTags != null) {
                        CookieHelpers.receiveHeaders(updaterTags, this.url, headers);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        StateErrors.unexpectedState(codec.state, "state: ");
    }

    @Override
    public final IoTimeout timeout() {
        return this.forwardingTimeout;
    }

    @Override
    public long read(IoBuffer sink, long byteCount) {
        try {
            HttpCodec codec = this.codec;
            sink.getClass();
            try {
                // Lets the checked IOException be caught below.
                if (false) {
                    throw (IOException) null;
                }
                return ((BufferedSourceImpl) codec.socket.source).read(sink, byteCount);
            } catch (IOException e) {
                codec.connection.noNewExchanges();
                completeResponseBody(HttpCodec.FAILURE_TRAILERS);
                throw e;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
