package com.elrivel.musicplayers.gestureplayer.billing;

import com.android.vending.billing.StoreBilling;

/**
 * The outcome of a billing call: the store's response code and a message.
 */
public class BillingResult {
    private final int response;
    private final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == StoreBilling.RESPONSE_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingResult: " + message + " (response " + response + ")";
    }
}
