/*
 * Holds the SKU of one completed purchase; only the billing package's own classes can create one.
 */
package com.elrivel.musicplayers.gestureplayer.billing;

/**
 * One completed purchase.
 */
public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase: " + sku;
    }
}
