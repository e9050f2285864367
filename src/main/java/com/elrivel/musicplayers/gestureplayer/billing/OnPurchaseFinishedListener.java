package com.elrivel.musicplayers.gestureplayer.billing;

/**
 * The purchase listener an activity implements; same event as {@link PurchaseCallback}.
 */
public interface OnPurchaseFinishedListener extends PurchaseCallback {
}
