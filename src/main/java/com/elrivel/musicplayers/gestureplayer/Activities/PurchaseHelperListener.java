/*
 * Implements BillingListener without adding any methods, and only holds the PurchaseActivity it is
 * given.
 */
package com.elrivel.musicplayers.gestureplayer.Activities;

import com.elrivel.musicplayers.gestureplayer.billing.BillingListener;

class PurchaseHelperListener implements BillingListener {
    final PurchaseActivity activity;

    PurchaseHelperListener(PurchaseActivity activity) {
        this.activity = activity;
    }
}
