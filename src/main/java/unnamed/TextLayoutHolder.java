/*
 * Element carrying one final text content value set at construction.
 */
package unnamed;

public final class TextLayoutHolder extends CollectorUtils implements Element {
    public final TextContent content;

    public TextLayoutHolder(TextContent content) {
        this.content = content;
    }
}
