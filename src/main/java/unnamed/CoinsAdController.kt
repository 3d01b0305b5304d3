/*
 * Forwards coins page calls to two collaborators: flag, account id and session checks go to
 * adRepository, and balance, page and ad-view calls go to sessionSettings through iterate.
 */
package unnamed

import ru.valronor.feature.coins_page.data.model.AdViewMode

/**
 * Coins page operations on top of [RemoteDataSource] and [MessageSink].
 */
class CoinsAdController(
    private val adRepository: RemoteDataSource,
    private val sessionSettings: MessageSink,
) {
    /**
     * Passes the flag on to the repository.
     */
    suspend fun fetchAdsEnabled(enabled: Boolean) = adRepository.setHiddenFlag(enabled)

    suspend fun refreshBalance() = iterate {
        sessionSettings.getStatusSync()
    }

    suspend fun loadCoinsPage(regionId: Int) = iterate {
        sessionSettings.loadCoinsPage(regionId)
    }

    /**
     * A null account id becomes the text "null" here.
     */
    suspend fun getStatusText() = adRepository.getAccountId().toString()

    /**
     * The account id is fetched only when a session exists.
     */
    suspend fun hasValidSession(): Boolean =
        adRepository.getSession() != null && adRepository.getAccountId() != null

    suspend fun recordAdView(mode: AdViewMode, scheduledAt: Long, adId: String) = iterate {
        sessionSettings.recordTask(mode, scheduledAt, adId)
    }
}
