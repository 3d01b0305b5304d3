/*
 * Value holder pairing an execution time with a headers map; equality, hashing and printing all
 * use both fields.
 */
package unnamed;

import java.util.Map;

public final class CallData {

    public final long executionTime;
    public final Map headers;

    public CallData(long executionTime, Map headers) {
        this.executionTime = executionTime;
        this.headers = headers;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CallData)) {
            return false;
        }
        CallData data = (CallData) o;
        // Times are compared through Durations.areEqual, and headers must be non-null here or
        // equals throws NullPointerException.
        return Durations.areEqual(executionTime, data.executionTime) && headers.equals(data.headers);
    }

    @Override
    public final int hashCode() {
        long time = executionTime;
        BidMachineLogger logger = Durations.LOGGER;
        // Folds the 64-bit time into an int by XOR of its high and low halves, multiplies by 31,
        // then adds the headers hash, so time 1 gives 31 plus that hash.
        return headers.hashCode() + (((int) (time ^ (time >>> 32))) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CallData(executionTime=");
        sb.append((Object) Durations.format(executionTime));
        sb.append(", headers=");
        // ExceptionUtils.finish completes the text with the headers and the closing ')'.
        return ExceptionUtils.finish(sb, headers, ')');
    }
}
