/*
 * Fetches games for an optional query, maps entries to GameItem and keeps the meta code.
 */
package unnamed

class GamesListMapper(
    val repository: GamesListApi
) {

    suspend fun loadGames(query: String?): GamesListResult {
        val response = repository.fetchGamesList(query)

        // Null data yields null games, not an empty list.
        val games = response.data?.map {
            GameItem(
                gameName = it.gameName,
                gameImage = it.gameImage,
                gameId = it.gameId
            )
        }

        return GamesListResult(
            games = games,
            metaCode = response.meta.code
        )
    }
}
