// Stand-in for Google Play Billing's BillingClient: no billing service exists here, so nothing can be
// bought. It connects, the product query finds no products (ITEM_UNAVAILABLE), and no purchase is reported.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProductType {
        String INAPP = "inapp";
    }

    /** Test-only: what product queries return; empty here, and only code in this package can add to it. */
    static final List<ProductDetails> products = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        // The context is ignored here; the library uses it to reach the Play billing service.
        return new Builder();
    }

    public void startConnection(@NonNull BillingClientStateListener stateListener) {
        // Setup always reports OK on the next main-loop turn, unlike the library, where setup can
        // fail and the connection can drop; this stub never calls onBillingServiceDisconnected.
        mainThread.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
                                         @NonNull ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>(products);
        BillingResult result = found.isEmpty()
                ? new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "No products are available")
                : new BillingResult(BillingResponseCode.OK, "");
        mainThread.post(() -> responseListener.onProductDetailsResponse(result, found));
    }

    /** No purchase screen exists: answers ITEM_UNAVAILABLE, here and through the purchases listener. */
    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        BillingResult result = new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "The item is not available for purchase");
        mainThread.post(() -> listener.onPurchasesUpdated(result, null));
        return result;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases() {
            return this;
        }

        @NonNull
        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
