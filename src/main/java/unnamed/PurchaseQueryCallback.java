/*
 * Captures a refresh flag, a listener and an earlier purchase list. When a purchase query
 * completes, it hands those, together with the query's flag and results, to
 * BillingManager.resolvePremiumState.
 */
package unnamed;

import java.util.List;

public final class PurchaseQueryCallback implements BillingManager.PurchasesCallback {
    public final BillingManager handler;
    public final boolean forceRefresh;
    public final BillingManager.QueryCallback listener;
    public final List purchases;

    public PurchaseQueryCallback(BillingManager handler, boolean z, BillingManager.QueryCallback queryCallback, List list) {
        this.handler = handler;
        this.forceRefresh = z;
        this.listener = queryCallback;
        this.purchases = list;
    }

    @Override
    public final void onPurchasesQueried(boolean z, List list) {
        // The captured values come first and the query results last, matching
        // resolvePremiumState's parameter order.
        this.handler.resolvePremiumState(this.forceRefresh, this.listener, this.purchases, z, list);
    }
}
