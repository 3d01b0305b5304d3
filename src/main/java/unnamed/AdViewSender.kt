/*
 * Sends an ad view through adService, tagged with adRepository's current state rendered as text.
 */
package unnamed

import ru.valronor.feature.coins_page.data.model.AdViewMode

suspend fun CoinsAdController.sendAdView(mode: AdViewMode, timestamp: Long, postId: String) =
    adService.sendAdView(adRepository.getState().toString(), mode.value, timestamp, postId)
