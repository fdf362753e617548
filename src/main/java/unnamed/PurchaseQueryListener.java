/*
 * Adapts the billing library's purchase-query response into a call to
 * BillingManager.notifyPurchasesResult. It adds the purchase type captured at construction, so the
 * static handler receives that type alongside the result and list.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final BillingManager.PurchasesCallback callback;
    public final String purchaseType;

    public PurchaseQueryListener(BillingManager.PurchasesCallback purchasesCallback, String purchaseType) {
        this.callback = purchasesCallback;
        this.purchaseType = purchaseType;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List list) {
        // The billing result and the list pass through unchecked.
        BillingManager.notifyPurchasesResult(this.callback, this.purchaseType, result, list);
    }
}
