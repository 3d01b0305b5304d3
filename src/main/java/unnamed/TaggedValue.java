/*
 * Holds one of two payload kinds with a tag saying which it is: 0 for a MediaSourceExtractor, 1
 * for a LambdaDispatcher2. Callers check $tag before casting value.
 */
package unnamed;

public final class TaggedValue {
    public final int $tag;
    public final Object value;

    public TaggedValue(LambdaDispatcher2 invoker) {
        this.$tag = 1;
        this.value = invoker;
    }

    public TaggedValue(MediaSourceExtractor extractor) {
        this.$tag = 0;
        this.value = extractor;
    }
}
