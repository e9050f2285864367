/*
 * Receives the result of the inventory query started in PurchaseListener and sets the global
 * chromecastUnlocked flag when the Chromecast item is owned or the private "in_app" preferences
 * already record it.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.SharedPreferences;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;
import com.elrivel.musicplayers.gestureplayer.billing.BillingResult;
import com.elrivel.musicplayers.gestureplayer.billing.Inventory;
import com.elrivel.musicplayers.gestureplayer.billing.InventoryFinishedListener;

class InventoryListener implements InventoryFinishedListener {
    final PurchaseActivity activity;

    InventoryListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventoryFinished(BillingResult result, Inventory inv) {
        result.isFailure();
        // A NullPointerException in this block, such as from a null inv, is swallowed and the flag
        // is left as it was.
        try {
            SharedPreferences prefs = this.activity.getSharedPreferences("in_app", 0);
            if (inv.hasPurchase("com.elrivel.musicplayers.gestureplayer.chromecast")) {
                PlaybackState.chromecastUnlocked = true;
            } else if (prefs.getBoolean("chromecast", false)) {
                PlaybackState.chromecastUnlocked = true;
            }
        } catch (NullPointerException e) {
        }
    }
}
