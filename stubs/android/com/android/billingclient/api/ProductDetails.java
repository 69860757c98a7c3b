// Stand-in for Google Play Billing's ProductDetails: there are no products here, so the app never gets
// one; only a test in this package can make one.
package com.android.billingclient.api;

public final class ProductDetails {
    ProductDetails() {
    }
}
