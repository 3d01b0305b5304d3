/*
 * Session commands: start, pause, stop and cancel, plus two ways to set a position, one of which
 * takes a SeekOrigin.
 */
package unnamed;

public interface SessionControl {
    void onCancel();

    void onStop();

    void pause();

    void setPosition(long position);

    void setPositionFrom(long position, SeekOrigin origin);

    void start();
}
