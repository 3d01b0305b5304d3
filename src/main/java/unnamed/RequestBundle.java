/*
 * Immutable holder grouping an s90, an ha1 and a ja1 so they travel together.
 */
package unnamed;

public final class RequestBundle {
  public final s90 config;
  public final ha1 handler;
  public final ja1 listener;

  public RequestBundle(s90 config, ha1 handler, ja1 listener) {
    this.config = config;
    this.handler = handler;
    this.listener = listener;
  }
}
