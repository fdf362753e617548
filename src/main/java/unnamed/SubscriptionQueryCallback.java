/*
 * When a purchase query completes, passes the captured billing client and listener, with the
 * query's flag and purchase list, to BillingManager.querySubscriptions. The handler, client and
 * listener are fixed at construction.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;

import java.util.List;

public final class SubscriptionQueryCallback implements BillingManager.PurchasesCallback {
    public final BillingManager handler;
    public final BillingClient billingClient;
    public final BillingManager.QueryCallback listener;

    public SubscriptionQueryCallback(BillingManager handler, BillingClient billingClient, BillingManager.QueryCallback queryCallback) {
        this.handler = handler;
        this.billingClient = billingClient;
        this.listener = queryCallback;
    }

    @Override
    public final void onPurchasesQueried(boolean z, List list) {
        this.handler.querySubscriptions(this.billingClient, this.listener, z, list);
    }
}
