// Stand-in for the in-app billing sample's Purchase: the sku that was bought.
package com.util;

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
        return "Purchase(sku: " + sku + ")";
    }
}
