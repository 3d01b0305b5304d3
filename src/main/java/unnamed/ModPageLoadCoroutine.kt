package unnamed

import java.util.concurrent.CancellationException

/**
 * Loads the mod page, publishes its state and starts the follow-up loads.
 */
internal suspend fun ModPageViewModel.loadModPage() {
    // Cancellation is rethrown below so a cancelled load never shows up as an ErrorState; any
    // other exception becomes an ErrorState with isNotFound false.
    try {
        val response = api.fetchModPage(idPrefix + idSuffix)
        val mod = response.data
        val code = response.code

        // A 4xx code or a missing body both count as failure, but only the 4xx range marks the
        // error as not-found; e.g. a 500 with no data gives isNotFound false.
        val isHttpError = code in 400..499 || mod == null
        if (isHttpError) {
            stateFlow.value = ErrorState(
                message = "HTTP $code",
                isNotFound = code in 400..499
            )
            return
        }

        // `mod` is non-null after the check above — Kotlin smart-cast
        var m = mod
        // The adult flag comes only from a literal "[18+]" in the title.
        val isAdult = m.title.contains("[18+]")
        // Spaces are removed before splitting, so "a, b,," yields ["a", "b"].
        val images = m.images
            .replace(" ", "")
            .split(",")
            .filter { it.isNotBlank() }

        val isFavorite = repository.collectData()
        val isSubscribed = repository.getSnapshotList().any { it.id == m.id }
        // PC_ONLY wins over ADULT when both apply.
        val tag = when {
            m.isPcMod() -> ModTag.PC_ONLY
            isAdult -> ModTag.ADULT
            else -> null
        }

        stateFlow.value = ModPageState(
            mod = m,
            images = images,
            expandedText = DefaultExpandedText,
            shrunkText = DefaultShrunkText,
            isSubscribed = isSubscribed,
            isIgnored = false,
            isFab = isFavorite,
            nsfwClickCount = 0,
            isNsfwRevealed = false,
            isAdult = isAdult,
            tag = tag,
        )

        // The state is published before the follow-up loads start, so they run against a filled
        // page.
        statusText = repository.getState()

        // Translations are fetched only when currentMod() has a value; the other three loads
        // always start.
        val model = currentMod()
        if (model != null) {
            launch { fetchTranslations(model) }
        }
        launch { fetchMirrors() }
        launch { checkInstallProgress() }
        launch { loadCommunity() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        stateFlow.value = ErrorState(message = e.message, isNotFound = false)
    }
}
