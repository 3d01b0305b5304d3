/*
 * Media source that carries its content as a base64 string; equality and hash code both use only
 * that string, so two sources with the same text are interchangeable as map keys.
 */
package unnamed;

public final class Base64MediaSource extends MediaSource {
    /**
     * equals and hashCode call methods on this value directly, so it must not be null.
     */
    public final String base64;

    public Base64MediaSource(String base64) {
        this.base64 = base64;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Base64MediaSource) {
                Base64MediaSource base64MediaSource = (Base64MediaSource) obj;
                if (this.base64.equals(base64MediaSource.base64)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.base64.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Base64MediaSource(base64=");
        return HashUtil.closeWith(sb, this.base64, ')');
    }
}
