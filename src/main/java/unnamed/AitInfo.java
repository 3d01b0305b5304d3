/*
 * Immutable pair of an integer control code and a URL, used as a DescriptorEntry, whose toString
 * prints both as Ait(controlCode=…,url=…).
 */
package unnamed;

public final class AitInfo implements DescriptorEntry {
    public final int controlCode;
    public final String url;

    public AitInfo(int i, String str) {
        this.controlCode = i;
        this.url = str;
    }

    @Override
    public final String toString() {
        return StringUtils.appendClosing(new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="), this.url, ")");
    }
}
