/*
 * Immutable result holding a token, its expiry timestamp and a response code, compared by value.
 */
package unnamed;

public final class TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final int responseCode;

    public TokenResult(String str, long j, int i) {
        this.token = str;
        this.tokenExpirationTimestamp = j;
        this.responseCode = i;
    }

    /**
     * The builder starts with an expiry of 0; the token and response code are left to the caller.
     */
    public static TokenResultBuilder builder() {
        TokenResultBuilder builder = new TokenResultBuilder(3, (byte) 0);
        builder.tokenExpirationTimestamp = 0L;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TokenResult) {
            TokenResult that = (TokenResult) o;
            String str = this.token;
            // Two null tokens count as equal; a null and a non-null token do not.
            if ((str == null ? that.token == null : str.equals(that.token)) && tokenExpirationTimestamp == that.tokenExpirationTimestamp) {
                int i = this.responseCode;
                // Response code 0 equals only another 0; any other code is compared through
                // ExceptionUtil.ordinalEquals.
                if (i == 0) {
                    if (that.responseCode == 0) {
                        return true;
                    }
                } else if (ExceptionUtil.ordinalEquals(i, that.responseCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.token;
        // Each field is folded in with the 1000003 multiplier, and the long expiry is reduced to
        // an int by XOR-ing its high and low halves.
        int iHashCode = (((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003) ^ ((int) (this.tokenExpirationTimestamp ^ (this.tokenExpirationTimestamp >>> 32)));
        int i = this.responseCode;
        return (i != 0 ? ExceptionUtil.ordinalHash(i) : 0) ^ (iHashCode * 1000003);
    }

    @Override
    public final String toString() {
        String token = this.token;
        long tokenExpirationTimestamp = this.tokenExpirationTimestamp;
        // Codes 1, 2 and 3 print as OK, BAD_CONFIG and AUTH_ERROR; any other code, 0 included,
        // prints as null.
        return "TokenResult{token=" + token + ", tokenExpirationTimestamp=" + tokenExpirationTimestamp + ", responseCode=" + String.valueOf(this.responseCode != 1 ? this.responseCode != 2 ? this.responseCode != 3 ? "null" : "AUTH_ERROR" : "BAD_CONFIG" : "OK") + "}";
    }
}
