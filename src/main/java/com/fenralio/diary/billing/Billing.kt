/*
 * Connects to Google Play Billing as soon as it is constructed and publishes through subscription
 * whether a subscription purchase is active. Once the connection is set up, queryPurchases fetches
 * the subscriptions already owned. Purchases made later arrive through purchasesUpdatedListener.
 * Both paths feed handlePurchases, which posts the flag and acknowledges new purchases. buy looks
 * up a product's details and opens the purchase sheet, and its outcome comes back through the
 * listener rather than to the caller. endConnection releases the client.
 */
package com.fenralio.diary.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Play subscriptions. subscription is true only while "sub_month" or "sub_year" is purchased, and
 * false when there is none or billing cannot be reached.
 */
class Billing(context: Context) {
    companion object {
        /**
         * Product ids that count as a subscription: a purchase turns the flag on when any of its
         * products is in this list.
         */
        private val SUBS = listOf("sub_month", "sub_year")
    }

    /**
     * Holds null until the first setup, query or purchase result posts a value.
     */
    private val _subscription = MutableLiveData<Boolean>()
    val subscription: LiveData<Boolean> get() = _subscription

    /**
     * Declared before billingClient because Kotlin runs property initializers in order and the
     * builder below reads this listener. Results other than OK, or a null purchase list, leave the
     * flag unchanged.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null)
            handlePurchases(purchases)
    }

    /**
     * With pending purchases enabled they can reach handlePurchases, which ignores them until
     * their state becomes PURCHASED.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    /**
     * Runs after billingClient is initialized, so the connection can start at once. A setup
     * failure or a later disconnect posts false, so observers get a value instead of waiting.
     */
    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) queryPurchases()
                else _subscription.postValue(false)
            }

            override fun onBillingServiceDisconnected() {
                _subscription.postValue(false)
            }
        })
    }

    /**
     * Does nothing when the client is not connected. It also does nothing when the lookup fails,
     * returns no product with this id, or the product has no subscription offer. Otherwise the
     * purchase sheet opens.
     */
    fun buy(productId: String, activity: Activity) {
        if (!billingClient.isReady) return
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        billingClient.queryProductDetailsAsync(params) { result, detailsList ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
            val details = detailsList.firstOrNull { it.productId == productId } ?: return@queryProductDetailsAsync
            // Only the first listed offer is taken, and its token selects which offer the purchase
            // sheet uses.
            val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken
                ?: return@queryProductDetailsAsync
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(details)
                            .setOfferToken(offerToken)
                            .build()
                    )
                )
                .build()
            // The billing flow must be launched from the UI thread.
            activity.runOnUiThread { billingClient.launchBillingFlow(activity, flowParams) }
        }
    }

    fun endConnection() {
        billingClient.endConnection()
    }

    /**
     * Asks only for subscription purchases, and a failed query counts as no subscription.
     */
    private fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) handlePurchases(purchases)
            else _subscription.postValue(false)
        }
    }

    /**
     * Example: given a PURCHASED, unacknowledged sub_year purchase and a PENDING sub_month
     * purchase, it posts true and sends one acknowledgement, for sub_year. An empty list posts
     * false and acknowledges nothing.
     */
    private fun handlePurchases(purchases: List<Purchase>) {
        val purchased = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // postValue can be called from any thread, unlike setValue, so this works from whichever
        // thread runs the billing callbacks.
        _subscription.postValue(purchased.any { p -> p.products.any { it in SUBS } })
        // Only purchases that are PURCHASED and not yet acknowledged reach the loop, so an
        // acknowledged purchase is not sent again.
        for (purchase in purchased.filter { !it.isAcknowledged }) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(params) {}
        }
    }
}
