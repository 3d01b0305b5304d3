/*
 * Fetches a token of a type derived from the volatile state, logs it, resets the state to 1 and
 * returns the token only when it is non-null and non-empty.
 */
package unnamed

public class TokenWatcher(public val repository: TokenRepository, loggerFactory: TaggedLoggerFactory) {
    public val logger: TaggedLogger = loggerFactory.get("PaylibTokenWatcher")

    @Volatile
    public var state: Int = 1

    public suspend fun fetchToken(): TokenInfo? {
        // The state's ordinal goes through stateMapping. Results 1 and 2 pass through as token
        // types, and anything else calls noWhenBranchMatched and returns null.
        val tokenType = when (TokenWatcherMappings.stateMapping[EnumOrdinals.ordinal(this.state)]) {
            1 -> 1
            2 -> 2
            else -> {
                Failures.noWhenBranchMatched()
                return null
            }
        }
        val token = this.repository.fetch(tokenType)
        LogUtils.debug(this.logger, TokenMessage(token, 14))
        // The state always returns to its initial value after a fetch.
        this.state = 1
        if (token != null && token.token.length != 0) {
            return token
        }
        return null
    }
}
