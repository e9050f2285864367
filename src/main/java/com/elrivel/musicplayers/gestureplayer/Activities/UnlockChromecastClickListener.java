/*
 * Starts the Chromecast in-app purchase on click, unless the stored "chromecast" preference shows
 * it was already bought. The result of the purchase flow goes to the activity's purchaseListener,
 * which saves the preference on success.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.elrivel.musicplayers.gestureplayer.Helper.PlaybackState;

class UnlockChromecastClickListener implements View.OnClickListener {
    final PurchaseActivity activity;
    final SharedPreferences prefs;

    UnlockChromecastClickListener(PurchaseActivity activity, SharedPreferences sharedPreferences) {
        this.activity = activity;
        this.prefs = sharedPreferences;
    }

    @Override
    public void onClick(View v) {
        // prepareForPurchase is called only when a billing processor exists, and before either
        // ownership check.
        if (this.activity.billingProcessor != null) {
            this.activity.billingProcessor.prepareForPurchase();
        }
        if (PlaybackState.chromecastUnlocked) {
            Toast.makeText(this.activity, "You have already Unlocked chromecast feature", 1).show();
        }
        // A true "chromecast" preference, written by PurchaseFinishedListener after a successful
        // purchase, ends the click here with a toast and starts no purchase flow.
        if (this.prefs.getBoolean("chromecast", false)) {
            Toast.makeText(this.activity, "You have already Unlocked chromecast feature", 1).show();
            return;
        }
        this.activity.billingProcessor.launchPurchaseFlow(this.activity, "com.elrivel.musicplayers.gestureplayer.chromecast", 10001, this.activity.purchaseListener, "");
    }
}
