package com.android.vending.billing;

import java.util.List;

/**
 * The app's view of the store's in-app billing service: the few calls the billing helper
 * (com.elrivel.musicplayers.gestureplayer.billing.BillingProcessor) makes. Part of the stand-in
 * for the Play Store's billing service, which can't be had here; see {@link StoreBillingService}.
 */
public interface StoreBilling {
    /** The call succeeded. */
    int RESPONSE_OK = 0;
    /** The buyer backed out; nothing was bought. */
    int RESPONSE_USER_CANCELED = 1;
    /** The item is already owned, so it can't be bought again. */
    int RESPONSE_ITEM_ALREADY_OWNED = 7;

    /** Whether in-app billing is available to the package; RESPONSE_OK when it is. */
    int isBillingSupported(String packageName);

    /** The SKUs the package's user owns. */
    List<String> getOwnedSkus(String packageName);

    /** Asks to buy the SKU; RESPONSE_OK only when the purchase went through. */
    int buy(String packageName, String sku, String developerPayload);
}
