/*
 * Resolves a value for a key, with arguments defaulting to empty.
 */
package unnamed

interface ValueResolver {

    fun get(key: ResolveKey, arguments: List<ResolveArgument> = emptyList()): Any?
}
