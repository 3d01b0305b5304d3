/*
 * Fetches a version value and parses its first two dot-separated parts as major and minor; a
 * missing value gives null, and malformed text is reported and gives null.
 */
package unnamed

class StoreVersionReader(
    private val source: SuspendingFetcher,
    private val versionParser: VersionParser,
) {
    suspend fun readVersion(): StoreVersion? {
        val version = source.fetchValue() ?: return null

        return try {
            // "3.7.1" gives major 3, minor 7; "3" throws IndexOutOfBoundsException and "3.x"
            // NumberFormatException, both caught below.
            version.value.split(".").let {
                StoreVersion(
                    major = it[0].toLong(),
                    minor = it[1].toLong(),
                )
            }
        } catch (ex: NumberFormatException) {
            ErrorReporter2.report("Incorrect store version format", ex)
            null
        } catch (ex: IndexOutOfBoundsException) {
            ErrorReporter2.report("Incorrect store version format", ex)
            null
        }
    }
}
