/*
 * Holds the coins screen state in a state flow that starts at INITIAL and is exposed read-only,
 * alongside a channel of one-off actions. Each incoming event is routed to a block object that
 * receives this ViewModel.
 */
package unnamed

/**
 * ViewModel страницы монет: хранит состояние экрана и обрабатывает события.
 */
class CoinsViewModel(
    private val interactor: CoinsInteractor
): AppContext() {

    private val uiState = StateFlowFactory.create<CoinsState>(
        CoinsState.INITIAL
    )

    val state: ReadOnlyStateFlow<CoinsState> = ReadOnlyStateFlow(uiState)

    private val eventChannel = ChannelFactory.create<ActionHandler>()
    val event: EventFlow<ActionHandler> = EventFlow(eventChannel)

    init {
        // Loading starts at construction, so the screen leaves INITIAL without any outside call.
        handleEvent(OpenEvent)
    }

    private fun sendEvent(action: ActionHandler) {
        launchBlock {
            eventChannel.emit(action)
        }
    }

    private fun updateTab(tab: Int) {
        (uiState.value as? CoinsContentState)?.let {
            val newContent = it.content.copy(tab = tab)
            uiState.value = CoinsContentState(newContent)
        }
    }

    /**
     * OpenEvent and ReloadEvent start the same CoinsLoadBlock.
     */
    fun handleEvent(event: CoinsEvent) {
        when (event) {
            is OpenEvent -> launchBlock(CoinsLoadBlock(this))
            is PageSelectedEvent -> launchBlock(PageSelectBlock(this, event.page))
            is RetryEvent -> launchBlock(CoinsRetryBlock(this))
            is BackEvent -> launchBlock(CoinsErrorBlock(this))
            is ToggleEvent -> launchBlock(CoinsToggleBlock(this, event.enabled))
            is ScrollEvent -> launchBlock(CoinsScrollBlock(this))
            is ReloadEvent -> launchBlock(CoinsLoadBlock(this))
            is ResetEvent -> {
                // The state is cleared before the load block is launched, so observers see INITIAL
                // before any new data arrives.
                uiState.value = CoinsState.INITIAL
                launchBlock(CoinsLoadBlock(this))
            }
            else -> IllegalStateReporter.report() // Неизвестное событие
        }
    }
}
