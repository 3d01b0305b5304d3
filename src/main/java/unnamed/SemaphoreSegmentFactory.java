/*
 * Function reference object for the createSegment function of the kotlinx coroutines semaphore,
 * shared as CREATE_SEGMENT. invoke unboxes the id as a long and casts the previous segment, then
 * returns a new SemaphoreSegment built from them with 0.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SemaphoreSegmentFactory extends FunctionReferenceAdapter implements Function2 {
    /**
     * The arity, owner class, name and JVM signature describe the referenced function to the
     * reference base class.
     */
    public static final SemaphoreSegmentFactory CREATE_SEGMENT = new SemaphoreSegmentFactory(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        long segmentId = ((Number) id).longValue();
        SemaphoreSegment previousSegment = (SemaphoreSegment) previous;
        int marker = SemaphoreKt.marker;
        return new SemaphoreSegment(segmentId, previousSegment, 0);
    }
}
