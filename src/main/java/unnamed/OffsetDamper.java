package unnamed;

public final class OffsetDamper implements Damper {
    @Override
    public final float damp(float finalY, float deltaY, float keepTogether) {
        // This is |deltaY| up to float rounding.
        float offsetY = Math.abs(finalY + deltaY - finalY);
        // The second term is always zero, so translationY is 30% of keepTogether whatever the
        // offset.
        float translationY = keepTogether * 0.3f - offsetY * 0.0f;
        // within the keep-together range, pull back by the remaining distance when it is smaller
        return finalY - (offsetY <= keepTogether && keepTogether - translationY < offsetY
                ? keepTogether - offsetY
                : translationY);
    }
}
