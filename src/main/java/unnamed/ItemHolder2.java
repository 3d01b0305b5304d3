/*
 * Immutable pair of an ExtractorFactory and a format value, both set once at construction.
 */
package unnamed;

public final class ItemHolder2 {
    public final io.bidmachine.media3.common.b format;
    public final ExtractorFactory source;

    public ItemHolder2(ExtractorFactory factory, io.bidmachine.media3.common.b format) {
        this.format = format;
        this.source = factory;
    }
}
