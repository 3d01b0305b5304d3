/*
 * Navigation action that carries a URL and compares by it: two instances are equal exactly when
 * their url strings are equal, and hashCode matches. url must be non-null, since equals and
 * hashCode call methods on it.
 */
package unnamed;

public final class OpenUrlAction implements NavigationAction {
    public OpenUrlAction(String url) {
        this.url = url;
    }

    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof OpenUrlAction) {
                final String url = ((OpenUrlAction)object).url;
                if (this.url.equals(url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    public final String toString() {
        return ConcatUtil.concat("OpenUrl(url=", this.url, ")");
    }

    public final String url;
}
