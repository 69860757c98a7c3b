// Stand-in for Google Play Billing's Purchase: nothing is ever bought here, so the billing stand-in
// never reports one; only a test in this package can make one.
package com.android.billingclient.api;

import androidx.annotation.Nullable;

public final class Purchase {
    private final String orderId;

    Purchase(String orderId) {
        this.orderId = orderId;
    }

    @Nullable
    public String getOrderId() {
        return orderId;
    }
}
