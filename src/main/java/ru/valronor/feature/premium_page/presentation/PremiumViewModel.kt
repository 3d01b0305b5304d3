/*
 * Drives the premium page by building three RuStore subscription items from fixed ids, titles and
 * prices, asking the RuStore billing client which of them are active, and posting the item list
 * and several Boolean statuses through LiveData for the screen to observe. The RuStore flow runs
 * through getRuStoreSubscriptions, which fills the shared subsList and then calls
 * checkRuStoreSubStatus for any item still inactive. Google Play state is judged from items the
 * caller passes in. The site's own premium flag is read from PreferencesService and refreshed
 * through ProfileRepository. Work runs on Dispatchers.IO or in billing callbacks, so every
 * LiveData update goes through postValue.
 */
package ru.valronor.feature.premium_page.presentation

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import ru.valronor.common.core.base.BaseViewModel
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.core.utils.adapter.DelegateAdapterItem
import ru.valronor.common.coreui.view.subscription_item.PayType
import ru.valronor.common.coreui.view.subscription_item.SubscriptionItemViewModel
import ru.valronor.feature.premium_page.R
import ru.valronor.feature.premium_page.presentation.mapper.PremiumMapper
import ru.valronor.feature.profile_page.data.repository.ProfileRepository
import ru.rustore.sdk.billingclient.RuStoreBillingClient
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState

class PremiumViewModel @Inject constructor(
    private val premiumMapper: PremiumMapper,
    private val billingClient: RuStoreBillingClient,
    private val subscribeRuStore: (productId: String) -> Unit,
    private val preferencesService: PreferencesService,
    private val appResources: Resources,
    private val profileRepository: ProfileRepository,
) : BaseViewModel() {

    /**
     * Items handed to the delegate adapter; both getRuStoreProducts and getRuStoreSubscriptions
     * post into it.
     */
    private val subscriptions = MutableLiveData<List<DelegateAdapterItem>>()
    fun observeSubscriptions(): MutableLiveData<List<DelegateAdapterItem>> = subscriptions

    /**
     * Several checks below may post here one after another, and the value posted last is the one
     * observers keep.
     */
    private val ruStoreSubActive = MutableLiveData<Boolean>()
    fun observeRuStoreSubActive(): MutableLiveData<Boolean> = ruStoreSubActive

    /**
     * Shared across calls: fetchProductsRuStore appends to it and returns it, so a second load
     * without clearSubList holds six items, each id twice.
     */
    private val subsList = ArrayList<SubscriptionItemViewModel>()
    fun clearSubList() {
        subsList.clear()
    }

    fun getRuStoreSubscriptions() {
        launch(Dispatchers.IO) {
            getRuStoreProducts()
            // setOf keeps insertion order, so index i in fetchProductsRuStore pairs each id with
            // its period and price.
            val productIds = setOf("fprem", "fprem_3m", "fprem_6m")
            val ruProducts = fetchProductsRuStore(productIds)
            // number of purchases that carry a subscription token
            var countIds = 0

            billingClient.purchases.getPurchases().addOnSuccessListener { result ->
                 if (result.isNotEmpty()) {
                     result.forEach { p ->
                         if (p.subscriptionToken != null) {
                             when(p.productId) {
                                 ruProducts[0].id -> {
                                     ruProducts[0].activeSubscription = true
                                     preferencesService.boolSubPreferences(0, ruProducts[0])
                                 }
                                 ruProducts[1].id -> {
                                     ruProducts[1].activeSubscription = true
                                     preferencesService.boolSubPreferences(1, ruProducts[1])
                                 }
                                 ruProducts[2].id -> {
                                     ruProducts[2].activeSubscription = true
                                     preferencesService.boolSubPreferences(2, ruProducts[2])
                                 }
                             }
                             countIds++
                         }
                     }
                 }

                // countIds rises for any purchase with a token, even one whose id matches none of
                // the three items, so a single such purchase posts true.
                if(countIds < 1) {
                    ruStoreSubActive.postValue(false)
                } else if(countIds > 0) {
                    ruStoreSubActive.postValue(true)
                }

                // Each id whose item is still inactive starts its own checkRuStoreSubStatus, so
                // when no item is active the check runs three times.
                productIds.forEach { id ->
                    if (id.isNotEmpty() && ruProducts.find { it.id == id }?.activeSubscription == false) {
                        checkRuStoreSubStatus()
                    }
                }
            }.addOnFailureListener {
                // A failure counts RuStore as inactive, then runs the same per-id check, which may
                // still post true later.
                ruStoreSubActive.postValue(false)

                productIds.forEach { id ->
                    if (id.isNotEmpty() && ruProducts.find { it.id == id }?.activeSubscription == false) {
                        checkRuStoreSubStatus()
                    }
                }
            }

            // The list is posted right after the listeners are registered, not from inside them;
            // the items are the same objects that the listeners mark active.
            val list = premiumMapper.map(ruProducts)
            subscriptions.postValue(list)
        }
    }

    private fun getRuStoreProducts() {
        // The store's product result is not read: success only posts subsList as it stands at that
        // moment, and failure just prints the stack trace.
        billingClient.products.getProducts(listOf("fprem", "fprem_3m", "fprem_6m"))
            .addOnSuccessListener {
                subscriptions.postValue(premiumMapper.map(subsList))
            }
            .addOnFailureListener {
                it.printStackTrace()
            }
    }

    // Builds one RuStore subscription item per product id and appends it to the shared list
    private fun fetchProductsRuStore(productIds: Set<String>): List<SubscriptionItemViewModel> {
        var purchase: SubscriptionItemViewModel
        // An index past 2 would give an empty period and an empty price.
        for (i in productIds.indices) {
            // The item shows the period under the store's name and the price on its pay button.
            purchase = SubscriptionItemViewModel(
                id = productIds.elementAt(i),
                title = appResources.getString(R.string.rustore) + ": " + when (i) {
                    0 -> "1 месяц"
                    1 -> "3 месяца"
                    2 -> "6 месяцев"
                    else -> ""
                },
                price = when (i) {
                    0 -> "459,00"
                    1 -> "1229,00"
                    2 -> "2100,00"
                    else -> ""
                    },
                action = subscribeRuStore,
                payType = PayType.RUSTORE,
            )
            subsList.add(purchase)
        }
        return subsList
    }

    private val googlePlaySubStatus = MutableLiveData<Boolean>()
    fun observeGooglePlaySubStatus(): MutableLiveData<Boolean> = googlePlaySubStatus

    fun initGooglePlay(subList: List<SubscriptionItemViewModel>) {
        launch(Dispatchers.IO) {
            // A Play item has a price only when Play sent its product details.
            subList.find { it.price.isNotEmpty() && it.activeSubscription == false
            }?.let {
                // Any priced item that is not active posts false; if there is no such item,
                // including when the list is empty, true is posted. Example: two priced items, one
                // active and one not, post false.
                googlePlaySubStatus.postValue(false)
            } ?: googlePlaySubStatus.postValue(true)
        }
    }

    private val valroNorSubStatus = MutableLiveData<Boolean>()
    fun observeValroNorSubStatus(): MutableLiveData<Boolean> = valroNorSubStatus

    fun getValroNorSubStatus() {
        launch(Dispatchers.IO) {
            // A missing body, or a premiumStatus that is null or false, posts false.
            preferencesService.getProfileData().also { profile ->
                if (profile.body?.premiumStatus == true) valroNorSubStatus.postValue(true)
                else valroNorSubStatus.postValue(false)

            }
        }
    }

    fun setSubStatus(status: Boolean) {
        launch(Dispatchers.IO) {
            preferencesService.getProfileData().also { profile ->
               if(profile.body?.premiumStatus != status) {
                   profileRepository.invoke(preferencesService.getLoginCookie().orEmpty()).also {
                       // A reply without premiumStatus leaves the saved data and the posted status
                       // as they were; on that path the only step is the 500 ms delay.
                       if(it.body?.premiumStatus != null) {
                           preferencesService.saveProfileData(it)
                           if (it.body?.premiumStatus == true) valroNorSubStatus.postValue(true)
                           else valroNorSubStatus.postValue(false)
                       }
                       else delay(500L)
                   }
               }
            }
        }
    }

    fun checkRuStoreSubStatus() {
        val productIds: List<String> = listOf("fprem", "fprem_3m", "fprem_6m")
        var statusIndex = 0

       billingClient.purchases.getPurchases().addOnSuccessListener {
           // statuses is shared by all purchase-info callbacks, so once a CONFIRMED or PAID state
           // has arrived, every later callback posts true as well.
           val statuses = arrayListOf<PurchaseState?>()
           for(sku in productIds) {
               // Info is fetched only for skus that appear among the purchases; if none appear,
               // nothing is posted.
               if(it.any {p -> p.productId ==  sku }) {
                   billingClient.purchases.getPurchaseInfo(sku).addOnSuccessListener { p ->
                       statuses.add(p.purchaseState)
                       if(statuses.any { state -> state == PurchaseState.CONFIRMED || state == PurchaseState.PAID }) {
                           ruStoreSubActive.postValue(true)
                           statusIndex++
                       } else {
                           ruStoreSubActive.postValue(false)
                       }
                   }
               }
           }
       }.addOnFailureListener {
           // Falls back to the stored RuStore entries: each non-null entry posts true, and if all
           // are null nothing is posted.
           preferencesService.getRuSub().forEach { rusub ->
               if(rusub != null) {
                   ruStoreSubActive.postValue(true)
               }
           }
       }
    }
}
