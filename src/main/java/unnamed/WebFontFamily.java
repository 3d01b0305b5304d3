/*
 * Font family identified by a URL string; equality, hash and string form depend only on that URL.
 */
package unnamed;

public final class WebFontFamily extends FontFamilyBase {
    public final String url;

    public WebFontFamily(String str) {
        // The field is assigned before the check, but a null URL still makes construction throw
        // NullPointerException, so a built object never has a null url.
        this.url = str;
        if (str == null) {
            throw new NullPointerException();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebFontFamily)) {
            return false;
        }
        WebFontFamily webFontFamily = (WebFontFamily) obj;
        return ObjectEquality.areEqual(this.url, webFontFamily.url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        // For example, url x gives Web(url=x).
        return HashUtil.appendClosing(new StringBuilder("Web(url="), this.url, ')');
    }
}
