/*
 * An immutable value holding a receiving time, a jwe string and a ttl. equals, hashCode and
 * toString all cover these three fields.
 */
package unnamed;

public final class WebPayToken {

    public final long receivingTime;
    public final String jwe;
    public final int ttl;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WebPayToken) {
                // jwe is compared with this.jwe.equals, so a token built with a null jwe throws
                // NullPointerException here unless compared with itself.
                if (this.receivingTime == ((WebPayToken) obj).receivingTime && this.jwe.equals(((WebPayToken) obj).jwe) && this.ttl == ((WebPayToken) obj).ttl) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is receivingTime's hash times 31, mixed with jwe through HashHelper.mixString,
        // plus ttl's hash.
        return Integer.hashCode(this.ttl) + HashHelper.mixString(Long.hashCode(this.receivingTime) * 31, 31, this.jwe);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WebPayToken(receivingTime=");
        sb.append(this.receivingTime);
        sb.append(", jwe=");
        sb.append(this.jwe);
        sb.append(", ttl=");
        return ToStringHelper.finishWithInt(sb, this.ttl, ')');
    }

    /**
     * The parameter order (ttl, receivingTime, jwe) differs from the field order, so callers must
     * pass ttl first.
     */
    public WebPayToken(int ttl, long receivingTime, String jwe) {
        this.receivingTime = receivingTime;
        this.jwe = jwe;
        this.ttl = ttl;
    }
}
