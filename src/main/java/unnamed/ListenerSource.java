package unnamed;

/**
 * An event source that accepts its listener through a setter.
 */
public interface ListenerSource extends EventSource {
    void setListener(SourceListener listener);
}
