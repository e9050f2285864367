/*
 * Finishes the owning PurchaseActivity on click without calling the billing processor or changing
 * any stored purchase flag.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import android.view.View;

class ClosePurchaseClickListener implements View.OnClickListener {
    final PurchaseActivity activity;

    ClosePurchaseClickListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
