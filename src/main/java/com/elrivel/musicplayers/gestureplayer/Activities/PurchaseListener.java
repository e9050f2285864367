/*
 * Called when billing setup ends. On success it asks for the owned items asynchronously, with the
 * result going to the activity's purchaseUpdateListener; on failure it only logs.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.util.Log;

import com.elrivel.musicplayers.gestureplayer.billing.BillingResult;
import com.elrivel.musicplayers.gestureplayer.billing.SetupFinishedListener;

class PurchaseListener implements SetupFinishedListener {
    final PurchaseActivity activity;

    PurchaseListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            Log.d("FAILED", "IN APP PURCHASE" + result);
            return;
        }
        Log.d("SUCCESS", "IN APP PURCHASE" + result);
        // The inventory query is sent from here because it needs a finished, successful setup;
        // after a failed setup no query is made.
        this.activity.billingProcessor.queryInventoryAsync(this.activity.purchaseUpdateListener);
    }
}
