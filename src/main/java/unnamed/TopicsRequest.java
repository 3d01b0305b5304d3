/*
 * Value class with one flag: equality compares only the flag, the hash offsets Boolean.hashCode by
 * a fixed constant, and toString reports a fixed SDK name along with the flag.
 */
package unnamed;

/**
 * Request to retrieve topics from the Topics API.
 *
 * @property shouldRecordObservation [shouldRecordObservation] for the [TopicsRequest].
 */
public final class TopicsRequest {
    public final boolean shouldRecordObservation;

    public TopicsRequest(boolean shouldRecordObservation) {
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TopicsRequest) {
                TopicsRequest o = (TopicsRequest) other;
                if (this.shouldRecordObservation == o.shouldRecordObservation) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so requests with equal flags
        // always share a hash.
        return Boolean.hashCode(this.shouldRecordObservation) - 1244118056;
    }

    @Override
    public final String toString() {
        // The SDK name is a constant; only the flag varies between instances in the output.
        final String adsSdkName = "com.google.android.libraries.ads.mobile.sdk";
        return "GetTopicsRequest: adsSdkName=" + adsSdkName + ", shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
