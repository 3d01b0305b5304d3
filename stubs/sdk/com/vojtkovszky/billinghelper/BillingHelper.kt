// Stand-in for the Play-billing helper com.vojtkovszky.billinghelper (JitPack only, served by no Maven
// registry). It hands the work on to Google Play Billing's own BillingClient: connect, query owned
// purchases, query product details, launch the purchase flow. Where the Play service is absent (as
// under Robolectric) the connection fails, and the helper reports that with nothing purchased.
package com.vojtkovszky.billinghelper

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Connects at once. Owned purchases are queried before product details, so they are known when
 * QUERY_PRODUCT_DETAILS_COMPLETE arrives. A purchase counts only if its signature verifies against
 * [key], the app's Base64 public key from Play Console. Events reach [billingListener] on the main
 * thread until [endClientConnection].
 */
class BillingHelper(
    context: Context,
    productInAppNames: List<String>?,
    productSubscriptionNames: List<String>?,
    private val key: String? = null,
    private val billingListener: BillingListener? = null,
) {
    private val main = Handler(Looper.getMainLooper())
    private val productsByType = listOfNotNull(
        productInAppNames?.takeIf { it.isNotEmpty() }?.let { BillingClient.ProductType.INAPP to it },
        productSubscriptionNames?.takeIf { it.isNotEmpty() }?.let { BillingClient.ProductType.SUBS to it },
    )
    @Volatile private var productDetails = mapOf<String, ProductDetails>()
    @Volatile private var ownedPurchases = listOf<Purchase>()
    @Volatile private var ended = false

    private val billingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(::onPurchasesUpdated)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingResponseCode.OK) queryOwnedPurchases(productsByType, emptyList())
                else emit(BillingEvent.BILLING_CONNECTION_FAILED, result)
            }

            override fun onBillingServiceDisconnected() {
                emit(BillingEvent.BILLING_DISCONNECTED, null)
            }
        })
    }

    fun getProductDetails(productName: String): ProductDetails? = productDetails[productName]

    fun isPurchased(productName: String): Boolean = ownedPurchases.any {
        productName in it.products && it.purchaseState == Purchase.PurchaseState.PURCHASED
    }

    fun launchPurchaseFlow(activity: Activity, productName: String) {
        val details = productDetails[productName]
            ?: return emit(BillingEvent.PURCHASE_FAILED, null, "No product details for $productName")
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        details.subscriptionOfferDetails?.firstOrNull()?.let { product.setOfferToken(it.offerToken) }
        val flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product.build())).build()
        val result = billingClient.launchBillingFlow(activity, flow)
        if (result.responseCode != BillingResponseCode.OK) emit(BillingEvent.PURCHASE_FAILED, result)
    }

    fun endClientConnection() {
        ended = true
        main.removeCallbacksAndMessages(null)
        billingClient.endConnection()
    }

    private fun queryOwnedPurchases(types: List<Pair<String, List<String>>>, owned: List<Purchase>) {
        val type = types.firstOrNull() ?: run {
            ownedPurchases = owned.filter(::isSigned)
            return queryProductDetails(productsByType, emptyMap())
        }
        val params = QueryPurchasesParams.newBuilder().setProductType(type.first).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode != BillingResponseCode.OK) emit(BillingEvent.QUERY_OWNED_PURCHASES_FAILED, result)
            queryOwnedPurchases(types.drop(1), owned + purchases)
        }
    }

    private fun queryProductDetails(types: List<Pair<String, List<String>>>, found: Map<String, ProductDetails>) {
        val type = types.firstOrNull() ?: run {
            productDetails = found
            return emit(BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE, null)
        }
        val products = type.second.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type.first).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingResponseCode.OK) {
                queryProductDetails(types.drop(1), found + details.associateBy { it.productId })
            } else {
                productDetails = found
                emit(BillingEvent.QUERY_PRODUCT_DETAILS_FAILED, result)
            }
        }
    }

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        if (result.responseCode == BillingResponseCode.USER_CANCELED) return emit(BillingEvent.PURCHASE_CANCELLED, result)
        val bought = purchases.orEmpty()
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && isSigned(it) }
        if (result.responseCode != BillingResponseCode.OK || bought.isEmpty()) {
            return emit(BillingEvent.PURCHASE_FAILED, result)
        }
        ownedPurchases = ownedPurchases + bought
        bought.filterNot { it.isAcknowledged }.forEach {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
            billingClient.acknowledgePurchase(params) { }
        }
        emit(BillingEvent.PURCHASE_COMPLETE, result)
    }

    /** Whether Play signed the purchase with the key's private half; with no key there is nothing to check. */
    private fun isSigned(purchase: Purchase): Boolean {
        if (key == null) return true
        return try {
            val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(publicKey)
                update(purchase.originalJson.toByteArray())
                verify(Base64.decode(purchase.signature, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun emit(event: BillingEvent, result: BillingResult?, message: String? = result?.debugMessage) {
        main.post { if (!ended) billingListener?.onBillingEvent(event, message, result?.responseCode) }
    }
}

/**
 * The price to show: a one-time product's price, or a subscription's recurring price (the last phase
 * of its first offer, after any trial or introductory phase).
 */
fun getFormattedPrice(productDetails: ProductDetails): String? =
    productDetails.oneTimePurchaseOfferDetails?.formattedPrice
        ?: productDetails.subscriptionOfferDetails?.firstOrNull()
            ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
