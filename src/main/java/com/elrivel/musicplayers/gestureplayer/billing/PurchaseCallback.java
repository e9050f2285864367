package com.elrivel.musicplayers.gestureplayer.billing;

/**
 * Told the outcome of a purchase flow (BillingProcessor.launchPurchaseFlow); the purchase is null
 * when the result is a failure.
 */
public interface PurchaseCallback {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
