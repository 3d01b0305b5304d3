/*
 * Runs the premium page: a list of subscription offers and one status line telling whether premium
 * is active and from which source. Google Play offers come from BillingHelper events, which are
 * handled in onBillingEvent; the helper is created in onViewCreated and its connection is closed
 * in onDestroyView. RuStore purchases go through subscribe, and a successful one makes the view
 * model read the RuStore status again. Three status LiveData values from the view model feed
 * showPremiumStatus, which redraws the line whenever any of them changes.
 */
package ru.valronor.feature.premium_page.presentation

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.color.MaterialColors
import com.vojtkovszky.billinghelper.BillingEvent
import com.vojtkovszky.billinghelper.BillingHelper
import com.vojtkovszky.billinghelper.BillingListener
import com.vojtkovszky.billinghelper.getFormattedPrice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import koleton.Koleton
import koleton.skeleton.ViewSkeleton
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.common.core.base.BaseFragment
import ru.valronor.common.core.utils.adapter.CompositeAdapter
import ru.valronor.common.core.utils.adapter.itemdecorations.MarginVerticalDecoration
import ru.valronor.common.coreui.view.subscription_item.PayType
import ru.valronor.common.coreui.view.subscription_item.SubscriptionItemDelegateAdapter
import ru.valronor.common.coreui.view.subscription_item.SubscriptionItemViewModel
import ru.valronor.databinding.FragmentPremiumBinding
import ru.valronor.feature.premium_page.di.PremiumComponent

/**
 * The fragment is its own BillingListener, so the helper built in onViewCreated reports its events
 * straight to onBillingEvent.
 */
internal class PremiumFragment :
    BaseFragment<PremiumViewModel, FragmentPremiumBinding>(FragmentPremiumBinding::inflate),
    BillingListener {

    /**
     * Assigned only in onViewCreated, so any use before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingHelper: BillingHelper

    override val viewModel: PremiumViewModel by viewModels(factoryProducer = { viewModelFactory })

    /**
     * Created once per fragment instance and reused across view recreations, which is why
     * onDestroyView detaches it from the old RecyclerView.
     */
    private val adapter by lazy { CompositeAdapter.Builder().add(SubscriptionItemDelegateAdapter()).build() }

    private var retryCount = 0

    /**
     * Each call passes a new random UUID string together with the product id and a quantity of 1.
     */
    internal fun subscribe(productId: String) {
        ((this.requireActivity().application as ValroNorApplication).billingClient)
            .purchases
            .purchaseProduct(productId, UUID.randomUUID().toString(), 1, null)
            // A paid subscription is read again from RuStore; a failed payment is only logged.
            .addOnSuccessListener { viewModel.checkRuStoreSubStatus() }
            .addOnFailureListener { Log.e("PremiumFragment", "RuStore purchase of $productId failed", it) }
    }

    /**
     * Reports whether at least one of the three subscriptions is owned. For example, if only
     * fprem_3m is owned, the count ends at 1 and setSubStatus(true) is called.
     */
    private fun queryProductDetails() {
        val productIds = listOf("fprem_1m", "fprem_3m", "fprem_6m")
        // Written on the IO thread and read in the completion handler, so an atomic holder is
        // used, and a null value is treated as 0.
        val billingErrorsCounter = AtomicReference<Int?>(0)
        // Tied to the view lifecycle, so the query is cancelled when the view is destroyed. The
        // completion handler runs on normal completion, on failure and on cancellation.
        // The Play subscriptions that are bought are counted, and the count tells the view model
        // whether Play reports premium.
        viewLifecycleOwner.lifecycle.coroutineScope.launch(
            context = Dispatchers.IO,
            block = {
                for (productId in productIds) {
                    if (billingHelper.isPurchased(productId)) billingErrorsCounter.updateAndGet { (it ?: 0) + 1 }
                }
            }
        ).invokeOnCompletion { viewModel.setSubStatus((billingErrorsCounter.get() ?: 0) > 0) }
    }

    /**
     * Serves as the action of every Google Play offer, and requireActivity throws if the fragment
     * is not attached when it is tapped.
     */
    private fun launchPurchaseFlow(productId: String) {
        billingHelper.launchPurchaseFlow(this.requireActivity(), productId)
    }

    /**
     * Only three events are handled here, and any other event is ignored.
     */
    override fun onBillingEvent(event: BillingEvent, message: String?, responseCode: Int?) {
        // When product details are loaded, ownership is checked and the three offers are built. A
        // product without details still appears in the list, with an empty price and title.
        if (event == BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE) {
            queryProductDetails()
            viewModel.initGooglePlay(
                subList = listOf(
                    SubscriptionItemViewModel(
                        price = billingHelper.getProductDetails("fprem_1m")?.let(::getFormattedPrice) ?: "",
                        title = billingHelper.getProductDetails("fprem_1m")?.title ?: "",
                        action = ::launchPurchaseFlow,
                        payType = PayType.GOOGLE_PLAY,
                        id = "fprem_1m"
                    ),
                    SubscriptionItemViewModel(
                        price = billingHelper.getProductDetails("fprem_3m")?.let(::getFormattedPrice) ?: "",
                        title = billingHelper.getProductDetails("fprem_3m")?.title ?: "",
                        action = ::launchPurchaseFlow,
                        payType = PayType.GOOGLE_PLAY,
                        id = "fprem_3m"
                    ),
                    SubscriptionItemViewModel(
                        price = billingHelper.getProductDetails("fprem_6m")?.let(::getFormattedPrice) ?: "",
                        title = billingHelper.getProductDetails("fprem_6m")?.title ?: "",
                        action = ::launchPurchaseFlow,
                        payType = PayType.GOOGLE_PLAY,
                        id = "fprem_6m"
                    )
                )
            )
        } else if (event == BillingEvent.PURCHASE_COMPLETE) {
            // Ownership is checked again after a purchase, so the status line picks up the new
            // subscription.
            queryProductDetails()
        } else if (event == BillingEvent.BILLING_CONNECTION_FAILED) {
            // A failed connection counts as Play not granting premium, so the status falls back to
            // the other sources or to not active.
            viewModel.setSubStatus(false)
        }
    }

    /**
     * Injection uses the application's billing client and preferences service, and subscribe is
     * passed in as a function reference.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val preferencesService = (this.requireActivity().application as ValroNorApplication).preferencesService
        PremiumComponent.init(
            resources,
            ::subscribe,
            (this.requireActivity().application as ValroNorApplication).billingClient,
            preferencesService
        ).inject(this)
    }

    /**
     * The adapter is detached ahead of super.onDestroyView because it outlives the view.
     * Afterwards the list is cleared and the billing connection opened in onViewCreated is closed.
     */
    override fun onDestroyView() {
        binding.premiumRecyclerView.adapter = null
        retryCount = 0

        super.onDestroyView()
        viewModel.clearSubList()
        billingHelper.endClientConnection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.premiumRecyclerView.setHasFixedSize(false)
        binding.premiumRecyclerView.addItemDecoration(MarginVerticalDecoration(verticalItemSpace = 32))
        binding.premiumRecyclerView.layoutManager = (LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false))
        binding.premiumRecyclerView.adapter = adapter
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        // No in-app products, only the subscription ids
        billingHelper = BillingHelper(
            requireContext(),
            null,
            listOf(
                "fprem_1m",
                "fprem_3m",
                "fprem_6m"
            ),
            key = "YOUR_BASE64_PUBLIC_KEY",
            billingListener = this
        )

        // A skeleton covers premStatus until showPremiumStatus writes its text, and its colour
        // comes from the theme attribute colorTagCard.
        val skeletonLoader = Koleton.skeletonLoader(binding.premStatus.context)

        skeletonLoader.load(
            ViewSkeleton.Builder(binding.premStatus.context)
                .target(binding.premStatus)
                .colorInt(MaterialColors.getColor(binding.premStatus, R.attr.colorTagCard)).build()
        )

        // The three requests run independently. Each observer below redraws the status line from
        // all three current values, so it does not matter which answer arrives first.
        viewModel.checkRuStoreSubStatus()
        viewModel.getRuStoreSubscriptions()
        viewModel.getValroNorSubStatus()
        viewModel.observeRuStoreSubActive().observe(viewLifecycleOwner) { showPremiumStatus() }
        viewModel.observeGooglePlaySubStatus().observe(viewLifecycleOwner) { showPremiumStatus() }
        viewModel.observeValroNorSubStatus().observe(viewLifecycleOwner) { showPremiumStatus() }

        // Each emission replaces every item in the adapter.
        viewModel.observeSubscriptions().observe(viewLifecycleOwner) { adapter.setItems(it) }
    }

    /**
     * Shows where premium comes from, the account's own first, or that it is not active; the text
     * replaces the skeleton.
     */
    private fun showPremiumStatus() {
        // The first true value wins, in this order: the account's own status, then RuStore, then
        // Google Play. For example, if RuStore and Google Play are both true, the RuStore text is
        // shown. A null value counts as not true.
        binding.premStatus.text = getString(
            when {
                viewModel.observeValroNorSubStatus().value == true -> R.string.premiumIsActivateByValroNor
                viewModel.observeRuStoreSubActive().value == true -> R.string.premiumIsActiveByRustore
                viewModel.observeGooglePlaySubStatus().value == true -> R.string.premiumIsActiveByGooglePlay
                else -> R.string.premiumNotActive
            }
        )
    }
}
