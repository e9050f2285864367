package com.elrivel.musicplayers.gestureplayer.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.vending.billing.StoreBilling;
import com.android.vending.billing.StoreBillingService;

/**
 * The app's in-app billing helper: sets up the connection to the store's billing service, reads
 * what the user owns and runs purchase flows, reporting each outcome to the caller's listener.
 * Setup and inventory answers arrive later on the main thread, as from a bound service.
 */
public class BillingProcessor {
    private static final String TAG = "BillingProcessor";

    private final String packageName;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private StoreBilling service;
    private boolean debugLogging;
    /** Name of the async operation in progress, or null when none is. */
    private String asyncOperation;

    /**
     * @param publicKey the app's public key, with which a store's signed answers would be
     *                  checked; the service here signs nothing, so it is not used.
     */
    public BillingProcessor(Context context, String publicKey) {
        this.packageName = context.getPackageName();
    }

    public void setDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    /**
     * Binds to the billing service and tells the listener whether billing is available.
     *
     * @throws IllegalStateException if setup was already started
     */
    public void startSetup(final SetupFinishedListener listener) {
        if (service != null) {
            throw new IllegalStateException("Billing setup was already started.");
        }
        logDebug("Starting setup.");
        service = StoreBillingService.bind();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Disposed before the connection answered.
                if (service == null) {
                    return;
                }
                int response = service.isBillingSupported(packageName);
                logDebug("Billing supported: " + response);
                listener.onSetupFinished(new BillingResult(response,
                        response == StoreBilling.RESPONSE_OK ? "Setup successful." : "Billing not supported."));
            }
        });
    }

    /** Reads the owned items from the service and hands them to the listener on the main thread. */
    public void queryInventoryAsync(final PurchaseUpdateListener listener) {
        startAsync("queryInventory");
        handler.post(new Runnable() {
            @Override
            public void run() {
                endAsync();
                if (service == null) {
                    return;
                }
                Inventory inventory = new Inventory(service.getOwnedSkus(packageName));
                logDebug("Inventory read.");
                listener.onInventoryFinished(new BillingResult(StoreBilling.RESPONSE_OK, "Inventory refreshed."), inventory);
            }
        });
    }

    /** Ends an async operation still marked as running, so a purchase flow can start. */
    public void prepareForPurchase() {
        endAsync();
    }

    /**
     * Asks the store to buy the SKU and tells the listener the outcome: the purchase on success,
     * a failed result (and no purchase) otherwise.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   PurchaseCallback listener, String extraData) {
        startAsync("launchPurchaseFlow");
        logDebug("Buying " + sku + " (request " + requestCode + ").");
        int response = service.buy(packageName, sku, extraData);
        endAsync();
        if (response == StoreBilling.RESPONSE_OK) {
            listener.onPurchaseFinished(new BillingResult(response, "Purchase successful."), new Purchase(sku));
        } else {
            listener.onPurchaseFinished(new BillingResult(response, "Unable to buy item."), null);
        }
    }

    /**
     * The store answers a purchase request directly, without starting an activity for this
     * processor, so no activity result is ever its own: always false, leaving it to the activity.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Unbinds from the service; answers still on their way are dropped. */
    public void dispose() {
        logDebug("Disposing.");
        service = null;
        asyncOperation = null;
    }

    private void startAsync(String operation) {
        if (asyncOperation != null) {
            throw new IllegalStateException("Can't start " + operation + " while " + asyncOperation + " is in progress.");
        }
        asyncOperation = operation;
    }

    private void endAsync() {
        asyncOperation = null;
    }

    private void logDebug(String message) {
        if (debugLogging) {
            Log.d(TAG, message);
        }
    }
}
