package com.elrivel.musicplayers.gestureplayer.billing;

/**
 * Marker for an object listening to the billing helper; it declares no events of its own.
 */
public interface BillingListener {
}
