/*
 * Version record with major and minor numbers, a label and a key, ordered by major and then minor.
 */
package unnamed;

public final class VersionInfo implements Comparable {
    public final int major;
    public final int minor;
    public final String label;
    public final String key;

    public VersionInfo(int major, int minor, String label, String key) {
        // Label and key must be non-null, or getClass throws NullPointerException.
        label.getClass();
        key.getClass();
        this.major = major;
        this.minor = minor;
        this.label = label;
        this.key = key;
    }

    @Override
    public final int compareTo(Object o) {
        VersionInfo versionInfo = (VersionInfo) o;
        versionInfo.getClass();
        // Ordered by subtraction: 2.5 against 1.9 gives 1, and 1.3 against 1.7 gives -4. The label
        // and key play no part in the ordering.
        int diff = this.major - versionInfo.major;
        if (diff == 0) {
            return this.minor - versionInfo.minor;
        }
        return diff;
    }
}
