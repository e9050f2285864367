package com.elrivel.musicplayers.gestureplayer.billing;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the user owns, as read from the billing service.
 */
public class Inventory {
    private final Set<String> ownedSkus;

    Inventory(List<String> ownedSkus) {
        this.ownedSkus = new HashSet<String>(ownedSkus);
    }

    /** Whether the user owns the SKU. */
    public boolean hasPurchase(String sku) {
        return ownedSkus.contains(sku);
    }
}
