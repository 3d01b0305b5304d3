/*
 * Holds the payment-way controllers and decides which ways are offered and how they are shown.
 * collectEnabledWays asks six controllers whether their way is available and orders the available
 * ones by the invoice's own payment-way list. buildWayItems reads the current invoice details,
 * runs that check and marks one item as selected. updateWayAvailability sets a single-way flag on
 * the controllers whose ways are in enabledWays and restarts the card-selection pipeline.
 * hasSelectedWay refreshes the controller of the currently selected way while holding a mutex.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class PaymentWaysStore(
    val checkoutRepository: InvoiceDetailsRepository,
    val paymentRepository: PaymentRepository,
    wayProvider: WayProvider,
    uiConfig: UiConfig,
    val waysRepository: DeepLinkViewModel,
    val bistroController: BistroController,
    val tinkoffController: TinkoffWidgetHandler,
    val mobileController: MobileController,
    val sbolpayController: CardAvailabilityChecker,
    val webpayController: CardSelectionViewModel,
    val selectedWayState: SelectedWayState
) {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val requestsFlow = MutableSharedFlow<Unit>()
    val loadingState = MutableStateFlow(emptyList<LegalLinkType>())
    val eventsFlow = MutableSharedFlow<Unit>()
    /**
     * With a replay of one and DROP_OLDEST, emit never suspends, and a new collector at once
     * receives only the latest value.
     */
    val updatesFlow = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    var enabledWays = emptyList<LegalLinkType>()
    val mutex = Mutex()
    private var cardSelectionJob: Job? = null

    /**
     * The when has no else branch, so it names every LegalLinkType constant; a new constant will
     * not compile until it is mapped here.
     */
    fun getController(way: LegalLinkType): PaymentWayController {
        return when (way) {
            LegalLinkType.WEBPAY -> sbolpayController
            LegalLinkType.CARD -> webpayController
            LegalLinkType.SBOLPAY -> waysRepository
            LegalLinkType.BISTRO -> bistroController
            LegalLinkType.TINKOFF -> tinkoffController
            LegalLinkType.MOBILE -> mobileController
        }
    }

    /**
     * Holding the mutex keeps reading the selected way and updating its controller together. When
     * nothing is selected it returns false and touches no controller.
     */
    suspend fun hasSelectedWay(): Boolean {
        return mutex.withLock {
            val value = selectedWayState.selectedWay.value
            if (value != null) {
                getController(value).update()
                true
            } else {
                false
            }
        }
    }

    /**
     * The availability checks decide which ways appear. The ways argument only feeds the
     * comparator that orders them.
     */
    suspend fun collectEnabledWays(ways: List<PaymentWay.Type>): List<LegalLinkType> {
        val result = ArrayList<LegalLinkType>()
        if (sbolpayController.isCardBindingAvailable()) result.add(LegalLinkType.WEBPAY)
        if (webpayController.hasSelectableCards()) result.add(LegalLinkType.CARD)
        if (tinkoffController.isTinkoffPayAvailable()) result.add(LegalLinkType.TINKOFF)
        if (mobileController.isMobilePayAvailable()) result.add(LegalLinkType.MOBILE)
        if (bistroController.isBistroAvailable()) result.add(LegalLinkType.BISTRO)
        if (waysRepository.isSbolPayAvailable()) result.add(LegalLinkType.SBOLPAY)
        val widgets = ways.map(WayWidgetConverter::convertWayToWidget)
        return result.sortedWith(WidgetOrderComparator(widgets, 6))
    }

    suspend fun buildWayItems(selectedWay: LegalLinkType?): List<PaymentWayItem> {
        // first() suspends until the invoice details flow emits, then works from that single
        // snapshot.
        val details = checkoutRepository.createStateFlow().first()
        val types = details.paymentWays.mapTo(ArrayList()) { it.type }
        // If selectedWay is set but not enabled, for example MOBILE against [CARD, TINKOFF], no
        // item is marked as selected.
        val ways = collectEnabledWays(types)
        // Without a selected way the first one is marked as selected
        return ways.mapIndexed { index, way ->
            PaymentWayItem(way, if (selectedWay != null) selectedWay == way else index == 0)
        }
    }

    fun updateWayAvailability(ways: List<LegalLinkType>) {
        // True only for exactly one way: [CARD] gives true, while an empty list or two ways give
        // false.
        val isSelectable = ways.size == 1
        // The stored enabledWays decides which controllers are updated. The ways argument only
        // sets the flag.
        if (enabledWays.contains(LegalLinkType.SBOLPAY)) {
            waysRepository.isProcessing.value = isSelectable
        }
        if (enabledWays.contains(LegalLinkType.BISTRO)) {
            val bistro: BistroController = bistroController
            updateWidgetState(bistro.widgetState, SingleWayUpdate(isSelectable, 6))
            bistro.selectableState.value = isSelectable
        }
        if (enabledWays.contains(LegalLinkType.TINKOFF)) {
            val tinkoff: TinkoffWidgetHandler = tinkoffController
            updateWidgetState(tinkoff.widgetState, SingleWayUpdate(isSelectable, 1))
            tinkoff.selectableState.value = isSelectable
        }
        if (enabledWays.contains(LegalLinkType.MOBILE)) {
            val mobile: MobileController = mobileController
            updateWidgetState(mobile.widgetState, SingleWayUpdate(isSelectable, 7))
            mobile.selectableState.value = isSelectable
        }
        // The card list state receives the inverse of the flag.
        webpayController.loadingState.value = CardListState(!isSelectable)
        // This pipeline is launched in the card controller's own scope, so it lives as long as
        // that scope, not this store's. Each call replaces the collector started by the previous call.
        cardSelectionJob?.cancel()
        cardSelectionJob = TransformedFlow(
            MappedFlow(
                5,
                DerivedFlow(
                    TransformedFlow(
                        CombinedFlow(
                            (webpayController.cardsRepository as InvoiceDetailsRepository).createStateFlow(),
                            (webpayController.cardStore as CardStore).cardsState,
                            CardSelectionCombiner(webpayController, null),
                            0
                        ),
                        CardSelectionTransform(webpayController, null, 0),
                        3
                    ),
                    1
                ),
                webpayController
            ),
            CardSelectionAction(webpayController, null, 10),
            3
        ).launchIn(webpayController.coroutineScope)
        // Unlike the widget controllers above, this controller is updated whatever enabledWays
        // holds.
        sbolpayController.selectableState.value = isSelectable
    }
}
