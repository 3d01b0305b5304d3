/*
 * Base type for a stage placed at fixed top and left offsets, whose subclasses implement process
 * to handle a selfie with the factory, processors and result holder supplied by the caller.
 */
package unnamed;

public abstract class AbstractStage {

    // Each set bit of defaultsMask replaces the matching argument with 0.
    public AbstractStage(int top, int left, int defaultsMask) {
        // Bit 1 covers top and bit 2 covers left, so mask 2 with top 5 and left 7 gives top 5 and
        // left 0; higher bits are ignored.
        this((defaultsMask & 1) != 0 ? 0 : top, (defaultsMask & 2) != 0 ? 0 : left);
    }

    public AbstractStage(int top, int left) {
        this.top = top;
        this.left = left;
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public Stage createStage(SelfieFactory selfieFactory) {
        return null;
    }


    public abstract void process(SelfieFactory selfieFactory,
                                 SelfieProcessor selfieProcessor,
                                 Selfie selfie,
                                 CaptureImageProcessor captureImageProcessor,
                                 StageResult stageResult);

    public final int top;
    public final int left;

    @Override
    public final String toString() {
        // The text is the runtime subclass's name, or empty when that name is null.
        String qualifiedName = KotlinClasses.of(getClass()).getName();
        return qualifiedName == null ? "" : qualifiedName;
    }
}
