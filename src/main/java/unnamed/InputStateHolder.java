/*
 * Base holder for seven listener references and an active flag. clearHandlers sets every listener
 * to null but leaves isActive as it was.
 */
package unnamed;

public abstract class InputStateHolder implements ListenerHost
{
    public LoadListener loadListener;
    public TapListener tapListener;
    public QueryListener queryListener;
    public JobListener jobListener;
    public PauseListener pauseListener;
    public MessageListener messageListener;
    public GestureListener gestureListener;
    public boolean isActive;

    public final void clearHandlers() {
        this.loadListener = null;
        this.queryListener = null;
        this.tapListener = null;
        this.jobListener = null;
        this.pauseListener = null;
        this.messageListener = null;
        this.gestureListener = null;
    }
}
