/*
 * Declares eight callbacks, none returning a value, so implementers can react only through side
 * effects on the arguments they receive.
 */
package unnamed;

public interface EventCallbacks {
    void onStart();

    void onRequest(EventNode call, EventNode nextCall);

    void onFinish();

    void onConnect(EventNode call, RouteSpec route, HandshakeSpec handshake, ProtocolSpec protocol,
                   BoundsRect offset, BoundsRect reference);

    void onSend(EventNode call, HandshakeData handshake, RequestSpec request, ReferenceSuffix referenceSuffix);

    void onIdle();

    void onBody(BoundsRect param);

    void onEnd();

}
