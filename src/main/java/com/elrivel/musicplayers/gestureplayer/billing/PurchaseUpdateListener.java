package com.elrivel.musicplayers.gestureplayer.billing;

/**
 * Told what the user owns when an inventory query finishes (BillingProcessor.queryInventoryAsync).
 */
public interface PurchaseUpdateListener {
    void onInventoryFinished(BillingResult result, Inventory inventory);
}
