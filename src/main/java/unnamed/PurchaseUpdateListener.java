/*
 * Forwards each purchase-update event from the billing library, with its result and list
 * unchanged, to the BillingManager given at construction. No filtering or thread switching happens
 * here.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final BillingManager purchaseHandler;

    public PurchaseUpdateListener(BillingManager purchaseHandler) {
        this.purchaseHandler = purchaseHandler;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List list) {
        this.purchaseHandler.onPurchasesUpdated(result, list);
    }
}
