/*
 * Defers a call to BillingManager.restoreInAppPurchases, with a captured listener, until run() is
 * called on whatever thread executes it.
 */
package unnamed;

public final class PurchaseRunnable implements Runnable {
    public final BillingManager handler;
    public final BillingManager.QueryCallback listener;

    public PurchaseRunnable(BillingManager handler, BillingManager.QueryCallback queryCallback) {
        this.handler = handler;
        this.listener = queryCallback;
    }

    @Override
    public final void run() {
        this.handler.restoreInAppPurchases(this.listener);
    }
}
