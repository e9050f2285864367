package com.elrivel.musicplayers.gestureplayer.billing;

/**
 * Told when billing setup has finished (BillingProcessor.startSetup).
 */
public interface SetupFinishedListener {
    void onSetupFinished(BillingResult result);
}
