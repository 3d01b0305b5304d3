package unnamed

interface AsyncStringProvider {

    fun fetchValue(): String? = null

    suspend fun fetchValueAsync(): String?

    suspend fun fetchAlternative(): String?

    companion object {

        /**
         * Returns the first capture group of [valuePattern] found in the provider's value,
         * or null when there is no value or no match.
         */
        suspend fun resolveString(provider: AsyncStringProvider): String? {
            // Only the synchronous value is consulted; the async and alternative fetches are not
            // used here.
            provider.fetchValue()?.let { cached ->
                return valuePattern.find(cached)?.let { it.groupValues[1] }
            }
            return null
        }
    }
}
