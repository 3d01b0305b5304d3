/*
 * Manages the choice and submission of a card: it reads a title presentation from the repository
 * to tell whether selectable cards exist, and on submit resolves the selected card through the
 * card store. When card preferences are enabled, submitting records analytics and launches an
 * async request with the checkout reference; otherwise it marks the card and collects the
 * repository flow in its own scope. Fields are typed Any and cast at each use to the types the
 * internal constructor gives them. Reload is handed to the navigator.
 */
package unnamed

class CardSelectionViewModel : ReloadHandler {
    val cardsRepository: Any
    val analytics: Any
    val navigator: Any
    val dispatcher: AppDispatchers
    val resources: Any
    val cardFormatter: Any
    val preferences: Any
    val cardStore: Any
    val scope: Any
    val events: Any
    val selectedCardState: Any
    val errorState: Any
    val loadingState: Any

    internal constructor(
        cardsRepository: InvoiceDetailsRepository,
        analytics: AnalyticsTracker,
        navigator: Navigator2,
        dispatcher: AppDispatchers,
        tracker: EventTracker,
        resources: ResourceProvider,
        cardFormatter: CardFormatter,
        preferences: CardPreferences,
        cardStore: CardStore,
    ) {
        this.cardsRepository = cardsRepository
        this.analytics = analytics
        this.navigator = navigator
        this.dispatcher = dispatcher
        this.resources = resources
        this.cardFormatter = cardFormatter
        this.preferences = preferences
        this.cardStore = cardStore
        // The scope pairs a new job with the default dispatcher; both submit paths launch or
        // collect their work in it.
        scope = CoroutineScopes.create(ContextUtils.plus(Jobs.create(), DefaultDispatcher.instance))
        events = SharedFlows.create(0, 0, null, 7)
        // The selected card, error and loading states all start as null, and submitSelectedCard
        // fails while the selection is still null.
        selectedCardState = StateFlows.create(null)
        errorState = StateFlows.create(null)
        loadingState = StateFlows.create(null)
    }

    /**
     * Takes the first value of a new state flow from the repository; true needs at least one item
     * of kind CARD and a non-empty header, so an empty item list gives false.
     */
    suspend fun hasSelectableCards(): Boolean {
        val titlePresentation =
            FlowUtils.first((cardsRepository as InvoiceDetailsRepository).createStateFlow()) as TitlePresentation
        return titlePresentation.items.any { it.kind == CardKind.CARD } &&
            titlePresentation.header.isNotEmpty()
    }

    /**
     * A null selection, a null id or an id the store does not hold all fall through to fail with
     * "No selected cards".
     */
    fun submitSelectedCard() {
        val selected = (selectedCardState as MutableValueFlow).value as SelectedCard?
        if (selected != null) {
            val selectedId = selected.id
            if (selectedId != null) {
                val cardHolder = (cardStore as CardStore).get(selectedId)
                if (cardHolder != null) {
                    if ((preferences as CardPreferences).enabled) {
                        // A card without checkout details ends the call quietly, with no
                        // analytics, no request and no failure.
                        val checkoutDetails = cardHolder.checkoutDetails ?: return
                        val reference = checkoutDetails.reference
                        // Builds two event params: the card id under "card", and the checkout
                        // amount as text under the checkout label.
                        val params = listOf(
                            EventParam(1, "card", cardHolder.id),
                            EventParam(3, checkoutDetails.label, checkoutDetails.amount.toString())
                        )
                        (analytics as AnalyticsTracker).track(EventBatch(params))
                        // The early return keeps the mark-and-collect path below from also running
                        // when preferences are enabled.
                        CoroutineBuilders.launch(scope as TaskScope, null, null, AsyncRequest(this, reference, null, 23), 3)
                        return
                    }

                    (cardStore as CardStore).mark(cardHolder.id)
                    val switchedFlow = SwitchedFlow((cardsRepository as InvoiceDetailsRepository).createStateFlow(), 5)
                    val emitState = EmitStateLambda(this, null, 1)
                    // Wraps the repository's state flow with a state-emitting lambda bound to this
                    // view model and collects it in the scope.
                    FlowUtils.collectLatest(TransformFlow(switchedFlow, emitState, 3), scope as TaskScope)
                    return
                }
            }
        }
        IllegalStateHandler.fail("No selected cards")
    }

    /**
     * Hands the navigator a reload action bound to that same navigator.
     */
    override fun reload() {
        val cardNavigator = navigator as Navigator2
        cardNavigator.launch(ReloadAction(cardNavigator, null, 3))
    }

    /**
     * Assigns every field straight from its arguments, including scope, events and the three state
     * fields, rather than creating them.
     */
    constructor(
        cardsRepository: DependencyProvider,
        analytics: DependencyProvider,
        navigator: DependencyProvider,
        resources: DependencyProvider,
        cardFormatter: SelectionSource,
        dispatcher: AppDispatchers,
        preferences: SelectionSettings,
        cardStore: SelectionStore,
        scope: SelectionLogger,
        events: SelectionMapper,
        selectedCardState: SelectionNavigator,
        errorState: SelectionResources,
        loadingState: SelectionValidator,
    ) {
        this.cardsRepository = cardsRepository
        this.analytics = analytics
        this.navigator = navigator
        this.resources = resources
        this.cardFormatter = cardFormatter
        this.dispatcher = dispatcher
        this.preferences = preferences
        this.cardStore = cardStore
        this.scope = scope
        this.events = events
        this.selectedCardState = selectedCardState
        this.errorState = errorState
        this.loadingState = loadingState
    }
}
