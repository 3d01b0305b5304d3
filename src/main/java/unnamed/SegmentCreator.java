/*
 * Two-argument function object that builds a new PermitSegment from a numeric id and the previous
 * segment. It also carries descriptive details of the referenced createSegment method.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SegmentCreator extends FunctionReferenceAdapter implements Function2 {
    /**
     * Arity 2, the owner class, the name and the JVM signature are passed up to describe the
     * createSegment reference. INSTANCE is the only object used.
     */
    public static final SegmentCreator INSTANCE = new SegmentCreator(2, SemaphoreFunctions.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object prev) {
        // The id may arrive boxed as any Number and is narrowed to a long.
        long segmentId = ((Number) id).longValue();
        PermitSegment previous = (PermitSegment) prev;
        int segmentSize = SemaphoreFunctions.SEGMENT_SIZE;
        return new PermitSegment(segmentId, previous, 0);
    }
}
