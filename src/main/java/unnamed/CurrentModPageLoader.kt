/*
 * Runs one page-loading task on a ModPageViewModel owner, chosen by an integer variant when the
 * object is invoked as a suspend block. The tasks read and write the owner's settings, call its
 * user, mod and stats APIs, collect settings flows, and launch follow-up ModPageTask jobs. Every
 * change to uiState only patches an ErrorModPageState; any other state is passed through
 * unchanged. Shared owner fields include currentToken and isViewCounted.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ru.valronor.R
import ru.valronor.feature.current_mod_page.domain.model.ModModel

class CurrentModPageLoader(
    val variant: Int,
    val owner: ModPageViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Variants 0 to 6 pick a task; any other value, negative ones included, falls through to
        // registerView.
        when (variant) {
            0 -> {
                markNoticeShown()
            }
            1 -> {
                refreshAccess()
            }
            2 -> {
                observeLoadState()
            }
            3 -> {
                observeErrorState()
            }
            4 -> {
                reloadOnTokenChange()
            }
            5 -> {
                updateLoadingState()
            }
            6 -> {
                loadUserVotes()
            }
            else -> {
                registerView()
            }
        }
    }

    private suspend fun markNoticeShown() {
        // The flag is persisted before isLoading is cleared, so later checks in updateLoadingState
        // already see it as shown.
        this.owner.settings.setNoticeShown(true)
        this.owner.uiState.update { state ->
            if (state is ModPageViewModel.ErrorModPageState) {
                state.copy(isLoading = false)
            } else {
                state
            }
        }
        return
    }

    private suspend fun refreshAccess() {
        val settings = this.owner.settings
        val token = settings.getToken()
        // With no stored token no request is made, and a null response or flag leaves the stored
        // access value as it was.
        val response = if (token != null) this.owner.userApi.fetchUser(token) else null
        val bool = response?.user?.hasAccess
        if (bool != null) {
            settings.setHasAccess(bool)
        }
        // The value is read back from settings, so the UI gets the last persisted access even when
        // this fetch returned nothing.
        val hasAccess = settings.hasAccess()
        this.owner.uiState.update { state ->
            if (state is ModPageViewModel.ErrorModPageState) {
                state.copy(hasAccess = hasAccess)
            } else {
                state
            }
        }
        return
    }

    private suspend fun observeLoadState() {
        val flow = PreferenceFlow(this.owner.settings.dataStore.data, 7)
        val collector = ModPageCollector(this.owner, 0)
        // collect suspends for as long as the flow stays active, so this variant keeps its
        // coroutine busy until cancelled.
        flow.collect(collector)
        return
    }

    private suspend fun observeErrorState() {
        val flow = this.owner.settings.changes()
        val collector = ModPageCollector(this.owner, 1)
        flow.collect(collector)
        return
    }

    private suspend fun reloadOnTokenChange() {
        val state = this.owner.uiState.value
        if (state !is ModPageViewModel.ErrorModPageState) {
            return
        }
        val token = this.owner.settings.getToken()
        // currentToken is updated before the tasks are launched, so a second call with the same
        // token does nothing; task 19 needs a current model, while task 20 runs on every change.
        if (token != this.owner.currentToken) {
            this.owner.currentToken = token
            val model: ModModel? = this.owner.currentModel()
            if (model != null) {
                this.owner.launchTask(ModPageTask(this.owner, model, 19))
            }
            this.owner.launchTask(ModPageTask(this.owner, 20))
        }
        return
    }

    private suspend fun updateLoadingState() {
        val settings = this.owner.settings
        // Loading is shown only when the notice is enabled, not yet shown, and both token and user
        // id exist; for example, an already shown notice gives false.
        val data = settings.isNoticeEnabled() &&
            !settings.isNoticeShown() &&
            settings.getToken() != null &&
            settings.getUserId() != null
        this.owner.uiState.update { state ->
            if (state is ModPageViewModel.ErrorModPageState) {
                state.copy(isLoading = data)
            } else {
                state
            }
        }
        return
    }

    private suspend fun loadUserVotes() {
        val modId = this.owner.modId
        val userId = this.owner.settings.getUserId()
        // Without a user id the votes are cleared, and no request or follow-up task is made.
        if (userId == null) {
            this.owner.uiState.update { state ->
                if (state is ModPageViewModel.ErrorModPageState) {
                    state.copy(votes = emptyList())
                } else {
                    state
                }
            }
            return
        }
        val status = this.owner.modApi.sendForUser(modId, userId)
        // The cache entry is dropped whatever status came back, and task 20 below is launched even
        // after an error event.
        ModCache.invalidate(modId, null)
        // Anything outside the 2xx range is reported as a server error.
        if (200 > status || status >= 300) {
            this.owner._error.emit(ModPageViewModel.ServerErrorEvent(R.string.serverError))
        }
        this.owner.launchTask(ModPageTask(this.owner, 20))
        return
    }

    private suspend fun registerView() {
        val status = this.owner.statsApi.send(this.owner.modId)
        // Only an exact 200 marks the view as counted; other 2xx codes leave the flag untouched.
        if (status == 200) {
            this.owner.isViewCounted = true
        }
        return
    }
}
