/*
 * Handles the end of the Chromecast purchase flow. On success it stores a "chromecast" flag in the
 * private "in_app" preferences, then restarts MainActivity and closes PurchaseActivity. A failed
 * result, a missing billing processor or a purchase of any other item returns without changes.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.elrivel.musicplayers.gestureplayer.R;
import com.elrivel.musicplayers.gestureplayer.billing.BillingResult;
import com.elrivel.musicplayers.gestureplayer.billing.OnPurchaseFinishedListener;
import com.elrivel.musicplayers.gestureplayer.billing.Purchase;

class PurchaseFinishedListener implements OnPurchaseFinishedListener {
    final PurchaseActivity activity;

    PurchaseFinishedListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase info) {
        Log.d("TAG", "Purchase finished: " + result + ", purchase: " + info);
        // Any NullPointerException, for example from a null info on a successful result, is
        // swallowed and nothing is written.
        try {
            if (this.activity.billingProcessor != null) {
                if (result.isFailure()) {
                    return;
                }
                if (info.getSku().equals("com.elrivel.musicplayers.gestureplayer.chromecast")) {
                    Toast.makeText(this.activity, R.string.thank_you_making_our_day_enjoy, 1).show();
                    // commit writes synchronously, so the flag is on disk before MainActivity is
                    // restarted, and InventoryListener and UnlockChromecastClickListener can read
                    // it later.
                    SharedPreferences.Editor editor = this.activity.getSharedPreferences("in_app", 0).edit();
                    editor.putBoolean("chromecast", true);
                    editor.commit();
                    // Finishes the running MainActivity and starts a new one, so the main screen
                    // is created again after the purchase.
                    MainActivity.getInstance().finish();
                    this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                    this.activity.finish();
                }
            }
        } catch (NullPointerException e) {
        }
    }
}
