/*
 * Holds screen dimensions and the UI state for a resource screen. The public UI state combines the
 * internal state with data observed from the local source, is shared in the view model's scope,
 * and starts as InitialUiState. Item updates start only after the screen width is known. The
 * companion loads the profile for the stored identifier and stores its favorite flag.
 */
package unnamed

import android.content.res.Resources

class ResourceViewModel(
    val preferenceRepository: ModsScrollRepository,
    val localDatabase: RemoteDataSource,
    val networkService: LoginProfileLoader,
    val resourceManager: Resources
) : AppContext() {

    /**
     * Stays null until assigned from outside. While the width is null, updateItem does nothing.
     */
    var screenWidthPx: Int? = null
    var screenHeightPx: Int? = null

    val _uiState = Closeables.newState(InitialUiState)

    val events: LinkEmitter = ChannelFactory.createFlow()
    val eventsFlow: EventFlow = EventFlow(events)

    /**
     * Subscribers see InitialUiState until the combined flow emits.
     */
    val uiState: ReadOnlyStateFlow<Any?> = AnimationUtils2.toStateFlow(
        CombinedFlow(_uiState, localDatabase.observeData(), StateCombiner(3, 2, null), 0),
        ScopeProvider.scopeOf(this),
        SharingPolicy(5000L, Long.MAX_VALUE),
        InitialUiState
    )

    fun updateItem(index: Int, enabled: Boolean) {
        val width = screenWidthPx
        // A call made before the width is known is dropped, not queued.
        if (width != null) {
            launchTask(ItemUpdateTask(this, index, width, enabled, null))
        }
    }

    companion object {
        // Loads the profile for the stored identifier and stores its favorite flag, if any.
        @JvmStatic
        suspend fun loadAndCheck(viewModel: ResourceViewModel) {
            val localState = viewModel.localDatabase
            // Any Throwable from reading the identifier or loading the profile becomes a
            // FailureResult, which fails the ModPageResult check, so nothing is stored.
            val loadResult = try {
                val identifier = localState.getState()
                // A null identifier skips the load and leaves loadResult null.
                identifier?.let { viewModel.networkService.loadLoginProfile(it) }
            } catch (e: Throwable) {
                FailureResult(e)
            }

            loadResult?.let { result ->
                if (result is ModPageResult) {
                    val extractResult = result.extractor
                    extractResult?.let { mod ->
                        mod.favorite?.let {
                            localState.setFavorite(it)
                        }
                    }
                }
            }
        }
    }
}
