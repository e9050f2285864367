package com.android.vending.billing;

import java.util.Collections;

/**
 * Test seam for the billing stand-in: plays a store user who owns exactly the given SKUs (none
 * for an unpaid user) and does not pay, or one who pays for what they buy. Only tests call it.
 */
public final class StoreOwnership {
    private StoreOwnership() {
    }

    public static void own(String... skus) {
        StoreBillingService.ownedSkus.clear();
        Collections.addAll(StoreBillingService.ownedSkus, skus);
        StoreBillingService.paid = false;
    }

    public static void pay() {
        StoreBillingService.paid = true;
    }
}
