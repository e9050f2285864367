package com.elrivel.musicplayers.gestureplayer.billing;

/**
 * The inventory listener an activity implements; same event as {@link PurchaseUpdateListener}.
 */
public interface InventoryFinishedListener extends PurchaseUpdateListener {
}
