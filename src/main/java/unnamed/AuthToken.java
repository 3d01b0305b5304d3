/*
 * Holds one token string, fixed at construction and exposed as a TokenHolder.
 */
package unnamed;

public final class AuthToken implements TokenHolder {

    public final String token;

    public AuthToken(String token) {
        this.token = token;
    }
}
