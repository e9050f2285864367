package com.android.vending.billing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Play Store's in-app billing service, which can't be had here. It answers
 * unpaid: billing is supported, the user owns nothing, and a purchase never goes through (no
 * store screen can be shown, so the buyer never pays: the answer is "cancelled", or "already
 * owned" for an owned SKU). It makes no key and signs nothing.
 *
 * <p>Test seams: {@link #ownedSkus} and {@link #paid} are package-private and only tests in this
 * package (under src/test) write them, to play a user who has bought something, or one who pays.
 * Nothing in src/main or stubs writes them.
 */
public final class StoreBillingService implements StoreBilling {
    /** SKUs the user owns. Written only by tests in this package; empty otherwise. */
    static final Set<String> ownedSkus = new HashSet<String>();
    /** Whether the buyer pays for what they buy. Written only by tests in this package; false otherwise. */
    static boolean paid = false;

    private StoreBillingService() {
    }

    /** Binds to the store's billing service. */
    public static StoreBilling bind() {
        return new StoreBillingService();
    }

    @Override
    public int isBillingSupported(String packageName) {
        return RESPONSE_OK;
    }

    @Override
    public List<String> getOwnedSkus(String packageName) {
        return new ArrayList<String>(ownedSkus);
    }

    @Override
    public int buy(String packageName, String sku, String developerPayload) {
        if (ownedSkus.contains(sku)) {
            return RESPONSE_ITEM_ALREADY_OWNED;
        }
        if (paid) {
            ownedSkus.add(sku);
            return RESPONSE_OK;
        }
        return RESPONSE_USER_CANCELED;
    }
}
