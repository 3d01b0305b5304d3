/*
 * A value object for opening a URL. Two instances are equal only when their url strings are equal,
 * and the hash and text form are built from url.
 */
package unnamed;

public final class OpenUrlAction2 implements UrlAction {
    public final String url;

    public OpenUrlAction2(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenUrlAction2)) {
            return false;
        }
        OpenUrlAction2 openUrlAction = (OpenUrlAction2) other;
        // url is assumed non-null, because equals and hashCode call methods on it directly.
        return this.url.equals(openUrlAction.url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concat("OpenUrl(url=", this.url, ")");
    }
}
