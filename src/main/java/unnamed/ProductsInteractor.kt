/*
 * Logs the requested ids, then returns the response data only when the code is 0 and data is
 * non-null.
 */
package unnamed

/**
 * Интерактор для получения информации о товарах
 */
internal class ProductsInteractor(
    private val api: ProductsApi,
    loggerFactory: LoggerFactory,
) {
    private val logger = loggerFactory.createLogger("ProductsInteractorImpl")

    suspend fun fetchProducts(itemsIds: List<Int>): Any? {
        LoggerUtils.log(logger) { "fetchProducts itemsIds=$itemsIds" }

        return runCatching {
            val response = api.fetchProducts(itemsIds)
            if (response.code == 0 && response.data != null) {
                response.data
            } else {
                // Any other response becomes an ApiException, and getOrThrow rethrows it to the
                // caller.
                throw ApiException(response.status, response.code, response.message, response.details, response.meta)
            }
        }.getOrThrow()
    }
}
