/*
 * Passes params to callback as-is in mode 1, inside a RequestParamsWrapper in mode 2 and inside a
 * RequestParamsHolder otherwise; a null callback does nothing.
 */
package unnamed

suspend fun StartupSuspendLambda(
    callback: ModPageCallback?,
    params: RequestParams,
    mode: Int,
) {
    when (mode) {
        0 -> if (callback != null) callback.handle(RequestParamsHolder(params))
        1 -> if (callback != null) callback.handle(params)
        2 -> if (callback != null) callback.handle(RequestParamsWrapper(params))
        else -> if (callback != null) callback.handle(RequestParamsHolder(params))
    }
}
