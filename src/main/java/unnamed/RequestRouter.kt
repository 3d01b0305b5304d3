/*
 * Sends auth requests through AuthApi and returns the raw response code of each.
 */
package unnamed

class RequestRouter(val service: AuthApi, val mode: Int) {
    suspend fun fetchCountSingle(value: String): Int = service.resetPassword(value).raw.code

    /**
     * validateCode receives the arguments in swapped order, second then first.
     */
    suspend fun fetchCountPair(first: String, second: String): Int = service.validateCode(second, first).raw.code

    suspend fun fetchCountTriple(first: String, second: String, third: String): Int {
        // Mode 0 registers; any other mode sets the password.
        val result = if (mode == 0) service.register(first, second, third) else service.setPassword(first, second, third)
        return result.raw.code
    }
}
