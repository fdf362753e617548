/*
 * Keeps one process-wide Play Billing client and uses it to decide and store whether the user owns
 * any of a fixed set of premium products, and to run one purchase flow at a time. Every request
 * goes through withConnection, which builds the client lazily, connects when needed and then runs
 * either a ready or an error action. Premium checks query one-time products first, then
 * subscriptions, merge both outcomes and acknowledge owned premium purchases on the way. A
 * purchase stores its callback in pendingCallback under lock and arms a timeout; the store's
 * purchase update, an error path, the timeout or a newer purchase later takes that callback and
 * answers it. The premium flag itself is read and written through EmulatorLauncher.
 */
package unnamed;

import logging.Logger;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BillingManager {

  /**
   * The boolean's meaning depends on the caller: addReadyListener passes connection success, while
   * the purchase-query chain passes the values chosen in resolvePremiumState.
   */
  public interface QueryCallback {
    void onResult(boolean isPremium);
  }

  /**
   * success and cancelled describe how the flow ended, while isPremium is read from the stored
   * flag at the moment the callback runs.
   */
  public interface PurchaseFlowCallback {
    void onResult(boolean success, boolean cancelled, boolean isPremium);
  }

  /**
   * Product id plus an optional base plan id taken from a "productId:basePlanId" string;
   * basePlanId is null when no usable plan part is present.
   */
  public static class ProductPlan {
    public final String productId;
    public final String basePlanId;

    public ProductPlan(String productId, String basePlanId) {
      this.productId = productId;
      this.basePlanId = basePlanId;
    }
  }

  /**
   * Time a purchase flow may stay pending before startTimeout's runnable answers its callback with
   * failure.
   */
  private static final long TIMEOUT_MS = 30 * 1000L;

  /**
   * Volatile so the double-checked locking in getInstance publishes a fully constructed object to
   * other threads.
   */
  public static volatile BillingManager instance;

  public final Context context;
  /**
   * Guards pendingCallback and the timeout fields, which the purchase path, billing callbacks and
   * the main-thread timeout all touch.
   */
  public final Object lock = new Object();

  /**
   * Filled once in the constructor and only read afterward; containsPremiumProduct matches
   * purchases against this fixed set.
   */
  public final Set<String> premiumProductIds = new HashSet<>();

  /**
   * Callback of the purchase flow in progress, or null; set only in purchase and cleared by
   * finishPurchaseFlow, clearPendingCallback or the timeout.
   */
  public PurchaseFlowCallback pendingCallback;

  /**
   * Created on the first startTimeout and bound to the main looper, so timeouts always fire on the
   * main thread.
   */
  public Handler timeoutHandler;
  /**
   * The timeout currently posted, or null when none is waiting.
   */
  public Runnable timeoutRunnable;

  /**
   * Built once by initClient and reused; whether it is connected is checked per request through
   * isReady.
   */
  public BillingClient billingClient;

  /**
   * Every purchase-flow outcome the store delivers arrives here and is routed to
   * onPurchasesUpdated.
   */
  public final PurchasesUpdatedListener purchasesListener =
      (result, purchases) -> onPurchasesUpdated(result, purchases);

  public BillingManager(Context context) {
    this.context = context;
    // Two of these ids are one-time products according to getProductType; the rest are treated as
    // subscriptions.
    premiumProductIds.add("arp_inapp_arp");
    premiumProductIds.add("arp_subs_week_arp");
    premiumProductIds.add("arp_subs_month_arp");
    premiumProductIds.add("arp_subs_year_arp");
    premiumProductIds.add("rvp_in");
    premiumProductIds.add("rvp_sub");
    // Builds the client right away but does not connect; the first withConnection starts the
    // connection.
    initClient();
  }

  public static BillingManager getInstance(Context context) {
    if (instance == null) {
      synchronized (BillingManager.class) {
        if (instance == null) {
          // The application context is stored, so the singleton does not keep the first caller's
          // activity.
          instance = new BillingManager(context.getApplicationContext());
        }
      }
    }
    return instance;
  }

  public static boolean isActivityAlive(Activity activity) {
    // An activity can be finishing before it is destroyed, so either state rejects it.
    return !activity.isFinishing() && !activity.isDestroyed();
  }

  public static boolean isResultOk(BillingResult result) {
    // A null result counts as failure.
    return result != null && result.getResponseCode() == BillingClient.BillingResponseCode.OK;
  }

  // Splits "productId:basePlanId"; the base plan part is optional.
  public static ProductPlan parseProduct(String product) {
    // Example: "sub:p1" gives split 3, so id "sub" and plan "p1"; ":p1" (split 0), "sub:" (split
    // equals the last index) and "sub" (split -1) keep the whole string as the id with no plan.
    int split = product.indexOf(':');
    if (split <= 0 || split >= product.length() - 1) {
      return new ProductPlan(product, null);
    }
    return new ProductPlan(product.substring(0, split), product.substring(split + 1));
  }

  public static String getProductType(String product) {
    // Only the two one-time ids map to INAPP; any other string, unknown ids included, is treated
    // as a subscription.
    return TextUtils.equals("arp_inapp_arp", product)
            || TextUtils.equals("rvp_in", product)
        ? BillingClient.ProductType.INAPP
        : BillingClient.ProductType.SUBS;
  }

  /**
   * Returns the first details entry whose product id equals id, or null for a null result, an
   * empty or null list, or no match.
   */
  public static ProductDetails findProductDetails(QueryProductDetailsResult result, String id) {
    if (result == null) {
      return null;
    }
    List<ProductDetails> all = result.getProductDetailsList();
    if (all == null || all.isEmpty()) {
      return null;
    }
    for (ProductDetails details : all) {
      if (details == null) {
        continue;
      }
      if (TextUtils.equals(id, details.getProductId())) {
        return details;
      }
    }
    return null;
  }

  /**
   * Prefers the first offer on basePlanId that has a non-empty token, then falls back to the first
   * listed offer; returns null when there are no offers, the fallback has no token, or anything
   * throws.
   */
  public static String pickOfferToken(ProductDetails details, String basePlanId) {
    try {
      List<ProductDetails.SubscriptionOfferDetails> offers =
          details.getSubscriptionOfferDetails();
      if (offers == null || offers.isEmpty()) {
        return null;
      }
      if (!TextUtils.isEmpty(basePlanId)) {
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
          if (offer == null) {
            continue;
          }
          if (TextUtils.equals(basePlanId, offer.getBasePlanId())) {
            String token = offer.getOfferToken();
            if (!TextUtils.isEmpty(token)) {
              return token;
            }
          }
        }
      }
      // The fallback ignores basePlanId, so a missing or unmatched plan still yields the first
      // listed offer's token.
      ProductDetails.SubscriptionOfferDetails fallback = offers.get(0);
      if (fallback != null) {
        String token = fallback.getOfferToken();
        if (!TextUtils.isEmpty(token)) {
          return token;
        }
      }
    } catch (Exception ex) {
      Logger.logException(ex, "Error picking offer token");
    }
    return null;
  }

  /**
   * True if any product in the purchase is in premiumProductIds; a purchase with a null or empty
   * product list is not premium.
   */
  public boolean containsPremiumProduct(Purchase purchase) {
    List<String> products = purchase.getProducts();
    if (products == null || products.isEmpty()) {
      return false;
    }
    for (String product : products) {
      if (product != null && premiumProductIds.contains(product)) {
        return true;
      }
    }
    return false;
  }

  // Returns true if any purchased premium product is found; unacknowledged ones get acknowledged.
  public boolean processPurchases(List<Purchase> purchases) {
    // An empty list means no premium; the list itself must not be null, since isEmpty is called on
    // it directly.
    if (purchases.isEmpty()) {
      return false;
    }
    boolean premiumOwned = false;
    for (Purchase purchase : purchases) {
      if (purchase == null) {
        continue;
      }
      try {
        // Pending or unspecified purchases are skipped, so a payment still in progress neither
        // grants premium nor gets acknowledged.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
          continue;
        }
        if (!containsPremiumProduct(purchase)) {
          continue;
        }
        // Set before acknowledging, so ownership is reported even when the acknowledgement is
        // skipped or fails.
        premiumOwned = true;
        if (!purchase.isAcknowledged()) {
          String token = purchase.getPurchaseToken();
          if (!TextUtils.isEmpty(token)) {
            // Acknowledgement is asynchronous and only attempted when the client is ready; the
            // loop does not wait for its result.
            acknowledgePurchase(token);
          }
        }
      } catch (Exception ex) {
        // A failure on one purchase is logged and the remaining purchases are still checked.
        Logger.logException(ex, "Process purchase");
      }
    }
    return premiumOwned;
  }

  /**
   * Runs onReady once the client is connected, or onError when the client is missing, setup
   * reports a non-OK code, or startConnection throws; an already ready client runs onReady
   * synchronously on the calling thread, otherwise it runs from the setup callback.
   */
  public void withConnection(Runnable onReady, Runnable onError) {
    initClient();
    BillingClient client = billingClient;
    if (client == null) {
      safeRun(onError);
      return;
    }
    if (client.isReady()) {
      safeRun(onReady);
      return;
    }
    try {
      client.startConnection(
          new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
              safeRun(isResultOk(result) ? onReady : onError);
            }

            @Override
            public void onBillingServiceDisconnected() {}
          });
    } catch (Exception ex) {
      Logger.logException(ex, "Billing connect");
      safeRun(onError);
    }
  }

  public void initClient() {
    // An existing client is kept as is, even when it is disconnected.
    if (billingClient != null) {
      return;
    }
    // Pending purchases are enabled for one-time products, so such purchases can arrive in a
    // pending state that processPurchases then skips.
    PendingPurchasesParams pendingParams = PendingPurchasesParams
        .newBuilder()
        .enableOneTimeProducts()
        .build();
    billingClient = BillingClient
        .newBuilder(context)
        .setListener(purchasesListener)
        .enablePendingPurchases(pendingParams)
        .build();
  }

  /**
   * Keeps an exception from a caller's callback out of billing-library and handler threads; a null
   * runnable ends up in the same catch and is only logged.
   */
  public void safeRun(Runnable runnable) {
    try {
      runnable.run();
    } catch (Exception ex) {
      Logger.logException(ex, "Callback error");
    }
  }

  /**
   * Answers through callback on the async response, or with failure and an empty list when
   * building or sending the query throws.
   */
  public void queryPurchases(BillingClient client, String type, PurchasesCallback callback) {
    try {
      QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(type).build();
      client.queryPurchasesAsync(
          params,
          new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(
                BillingResult result, List<Purchase> purchases) {
              notifyPurchasesResult(callback, type, result, purchases);
            }
          });
    } catch (Exception ex) {
      Logger.logException(ex, "Query %s", type);
      callback.onPurchasesQueried(false, new ArrayList<>());
    }
  }

  public static void notifyPurchasesResult(
      PurchasesCallback callback,
      String type,
      BillingResult result,
      List<Purchase> purchases) {
    try {
      boolean ok = isResultOk(result);
      // Purchases are passed on only for an OK result; a failure or a null list becomes an empty
      // list, so callers can iterate without null checks.
      List<Purchase> safe = ok && purchases != null ? purchases : new ArrayList<>();
      callback.onPurchasesQueried(ok, safe);
    } catch (Exception ex) {
      Logger.logException(ex, "Query %s callback", type);
      // If the callback itself throws, it is called a second time with failure, so a caller can
      // see two calls.
      callback.onPurchasesQueried(false, new ArrayList<>());
    }
  }

  public interface PurchasesCallback {
    void onPurchasesQueried(boolean success, List<Purchase> purchases);
  }

  /**
   * Connects if needed and then runs the in-app-then-subscription query chain; a connection
   * failure reports false.
   */
  public void verifyPurchases(QueryCallback callback) {
    Runnable onReady = () -> restoreInAppPurchases(callback);

    Runnable onError = () -> notifyQueryResult(callback, false);

    withConnection(onReady, onError);
  }

  /**
   * Needs an already connected client; verifyPurchases connects before reaching this method.
   */
  public void queryInAppPurchases(QueryCallback callback) {
    BillingClient client = billingClient;
    if (client == null || !client.isReady()) {
      notifyQueryResult(callback, false);
      return;
    }
    // The subscription query starts only after the in-app response, so both queries run in
    // sequence and their results are carried forward together.
    queryPurchases(
        client,
        BillingClient.ProductType.INAPP,
        (success, purchases) -> querySubscriptions(client, callback, success, purchases));
  }

  public void querySubscriptions(
      BillingClient client,
      QueryCallback callback,
      boolean inAppOk,
      List<Purchase> inApp) {
    queryPurchases(
        client,
        BillingClient.ProductType.SUBS,
        (subsOk, subs) -> resolvePremiumState(inAppOk, callback, inApp, subsOk, subs));
  }

  /**
   * Both queries failed: reports false and leaves the stored flag alone. Both succeeded: stores
   * whether any premium purchase was found, which can clear the flag, and reports true for the
   * completed check. Only one succeeded: uses that list alone, can only raise the flag, and
   * reports whether premium was found; for example, in-app OK with an owned premium purchase and
   * subscriptions failed sets premium and reports true.
   */
  public void resolvePremiumState(
      boolean inAppOk,
      QueryCallback callback,
      List<Purchase> inApp,
      boolean subsOk,
      List<Purchase> subs) {
    if (!inAppOk && !subsOk) {
      notifyQueryResult(callback, false);
      return;
    }
    if (inAppOk && subsOk) {
      boolean premiumOwned = processPurchases(inApp) || processPurchases(subs);
      setPremium(premiumOwned);
      notifyQueryResult(callback, true);
      return;
    }
    List<Purchase> single = inAppOk ? inApp : subs;
    // An empty list from the one successful query reports false without touching the stored flag.
    if (single.isEmpty()) {
      notifyQueryResult(callback, false);
      return;
    }
    boolean premiumOwned = processPurchases(single);
    if (premiumOwned) {
      setPremium(true);
    }
    notifyQueryResult(callback, premiumOwned);
  }

  /**
   * Looks up the details of one product and hands them to callback, or null after any connection,
   * query or lookup failure; the base plan suffix of product is not used for the lookup.
   */
  public void queryProductDetails(
      String product, String type, ProductDetailsCallback callback) {
    Runnable onError = () -> notifyProductDetails(callback, null);

    withConnection(
        () -> {
          BillingClient client = billingClient;
          // Guards against the client having disconnected before this runnable ran.
          if (client == null || !client.isReady()) {
            onError.run();
            return;
          }
          // Only the id part before ':' is sent to the store and used to pick the matching entry.
          ProductPlan plan = parseProduct(product);
          QueryProductDetailsParams params =
              QueryProductDetailsParams.newBuilder()
                  .setProductList(
                      Collections.singletonList(
                          QueryProductDetailsParams.Product.newBuilder()
                              .setProductId(plan.productId)
                              .setProductType(type)
                              .build()))
                  .build();
          try {
            client.queryProductDetailsAsync(
                params,
                (result, queryResult) -> {
                  try {
                    ProductDetails details =
                        isResultOk(result) && queryResult != null
                            ? findProductDetails(queryResult, plan.productId)
                            : null;
                    notifyProductDetails(callback, details);
                  } catch (Exception ex) {
                    Logger.logException(ex, "Query details callback");
                    onError.run();
                  }
                });
          } catch (Exception ex) {
            Logger.logException(ex, "Query details");
            onError.run();
          }
        },
        onError);
  }

  /**
   * Wraps one product's details into flow params; subscriptions get an offer token when one is
   * found, one-time products get none. Returns null if building throws, which callers treat as a
   * failed flow.
   */
  public BillingFlowParams buildFlowParams(
      ProductDetails details, String type, String basePlanId) {
    try {
      BillingFlowParams.ProductDetailsParams.Builder builder =
          BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
      if (TextUtils.equals(BillingClient.ProductType.SUBS, type)) {
        String offerToken = pickOfferToken(details, basePlanId);
        if (!TextUtils.isEmpty(offerToken)) {
          builder.setOfferToken(offerToken);
        }
      }
      return BillingFlowParams.newBuilder()
          .setProductDetailsParamsList(Collections.singletonList(builder.build()))
          .build();
    } catch (Exception ex) {
      Logger.logException(ex, "Error building billing flow params");
      return null;
    }
  }

  /**
   * Keeps an exception from the caller's callback from reaching the billing thread.
   */
  public void notifyProductDetails(
      ProductDetailsCallback callback, ProductDetails details) {
    try {
      callback.onProductDetails(details);
    } catch (Exception ex) {
      Logger.logException(ex, "ProductDetails callback");
    }
  }

  /**
   * Same shielding as notifyProductDetails, for premium-check callbacks.
   */
  public void notifyQueryResult(QueryCallback callback, boolean isPremium) {
    try {
      callback.onResult(isPremium);
    } catch (Exception ex) {
      Logger.logException(ex, "Query callback");
    }
  }

  public interface ProductDetailsCallback {
    void onProductDetails(ProductDetails details);
  }

  /** Tells the listener once the store connection is set up (true) or has failed (false). */
  public void addReadyListener(QueryCallback listener) {
    withConnection(() -> listener.onResult(true), () -> listener.onResult(false));
  }

  /**
   * Same as verifyPurchases: connects, then runs the full premium check.
   */
  public void refreshPremium(QueryCallback callback) {
    verifyPurchases(callback);
  }

  /**
   * Assumes a connected client, like queryInAppPurchases.
   */
  public void restoreInAppPurchases(QueryCallback callback) {
    queryInAppPurchases(callback);
  }

  /**
   * Fails at once for a dead activity or an empty product. Otherwise replaces any pending flow,
   * telling the old callback it was cancelled, arms the timeout and connects before querying
   * details and launching; the final answer comes later from onPurchasesUpdated, an error path or
   * the timeout.
   */
  public void purchase(
      Activity activity, String product, PurchaseFlowCallback callback) {
    if (!isActivityAlive(activity)) {
      invokePurchaseCallback(callback, false, false);
      return;
    }
    if (TextUtils.isEmpty(product)) {
      invokePurchaseCallback(callback, false, false);
      return;
    }
    String type = getProductType(product);
    PurchaseFlowCallback old;
    // The callback swap and the timeout reset share one lock, so a concurrent finish or timeout
    // never pairs the new callback with the old timer.
    synchronized (lock) {
      old = pendingCallback;
      if (old != null) {
        invokePurchaseCallback(old, false, true);
      }
      pendingCallback = callback;
      startTimeout();
    }
    Runnable onReady = () -> queryAndLaunchFlow(activity, product, type);
    Runnable onError =
        () -> {
          // Clears only if this callback is still the pending one, so a newer purchase's callback
          // stays in place.
          clearPendingCallback(callback);
          invokePurchaseCallback(callback, false, false);
        };
    withConnection(onReady, onError);
  }

  /**
   * Every failure ends the pending flow through finishPurchaseFlow; on success it only launches
   * the store UI and leaves the pending callback for onPurchasesUpdated or the timeout.
   */
  public void queryAndLaunchFlow(Activity activity, String product, String type) {
    BillingClient client = billingClient;
    if (client == null || !client.isReady() || !isActivityAlive(activity)) {
      finishPurchaseFlow(false, false);
      return;
    }
    ProductPlan plan = parseProduct(product);
    QueryProductDetailsParams params =
        QueryProductDetailsParams.newBuilder()
            .setProductList(
                Collections.singletonList(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(plan.productId)
                        .setProductType(type)
                        .build()))
            .build();
    try {
      client.queryProductDetailsAsync(
          params,
          (result, queryResult) -> {
            try {
              // The activity is checked again because the details query is asynchronous and the
              // activity may have closed meanwhile.
              if (!isResultOk(result) || !isActivityAlive(activity)) {
                finishPurchaseFlow(false, false);
                return;
              }
              ProductDetails details =
                  queryResult != null ? findProductDetails(queryResult, plan.productId) : null;
              if (details == null) {
                finishPurchaseFlow(false, false);
                return;
              }
              // The base plan part of product selects which subscription offer is attached.
              BillingFlowParams flowParams = buildFlowParams(details, type, plan.basePlanId);
              if (flowParams == null) {
                finishPurchaseFlow(false, false);
                return;
              }
              launchFlow(client, activity, flowParams);
            } catch (Exception ex) {
              Logger.logException(ex, "Query details callback");
              finishPurchaseFlow(false, false);
            }
          });
    } catch (Exception ex) {
      Logger.logException(ex, "Query details");
      finishPurchaseFlow(false, false);
    }
  }

  public void launchFlow(BillingClient client, Activity activity, BillingFlowParams params) {
    try {
      // An OK result only means the store UI was launched; the purchase outcome arrives later
      // through purchasesListener.
      BillingResult flowResult = client.launchBillingFlow(activity, params);
      if (!isResultOk(flowResult)) {
        String msg =
            flowResult != null && flowResult.getDebugMessage() != null
                ? flowResult.getDebugMessage()
                : "?";
        Logger.logMessage("Launch flow failed: %s", msg);
        finishPurchaseFlow(false, false);
      }
    } catch (Exception ex) {
      Logger.logException(ex, "Launch flow");
      finishPurchaseFlow(false, false);
    }
  }

  /**
   * Maps the store's outcome onto the pending flow: user cancel reports cancelled, already-owned
   * reruns the full premium check and passes its boolean as success, and any other non-OK code or
   * a null result reports failure.
   */
  public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
    try {
      if (result == null) {
        finishPurchaseFlow(false, false);
        return;
      }
      int code = result.getResponseCode();
      if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
        finishPurchaseFlow(false, true);
        return;
      }
      if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
        verifyPurchases(
            premium -> finishPurchaseFlow(premium, false));
        return;
      }
      if (code != BillingClient.BillingResponseCode.OK) {
        finishPurchaseFlow(false, false);
        return;
      }
      // Success means at least one purchase came back, even a pending or non-premium one; premium
      // is set only when processPurchases finds an owned premium product and is never cleared
      // here.
      boolean success = purchases != null && !purchases.isEmpty();
      if (success && processPurchases(purchases)) {
        setPremium(true);
      }
      finishPurchaseFlow(success, false);
    } catch (Exception ex) {
      Logger.logException(ex, "PurchasesUpdated");
      finishPurchaseFlow(false, false);
    }
  }

  /**
   * Takes and clears the pending callback under the lock, then calls it outside the lock so caller
   * code never runs while lock is held; when nothing is pending the result is dropped.
   */
  public void finishPurchaseFlow(boolean success, boolean cancelled) {
    PurchaseFlowCallback callback;
    synchronized (lock) {
      callback = pendingCallback;
      // Null clears unconditionally and cancels the posted timeout.
      clearPendingCallback(null);
    }
    invokePurchaseCallback(callback, success, cancelled);
  }

  public void invokePurchaseCallback(
      PurchaseFlowCallback callback, boolean success, boolean cancelled) {
    if (callback == null) {
      return;
    }
    try {
      // isPremium is read now, so it reflects any setPremium made earlier in this flow.
      callback.onResult(success, cancelled, isPremium());
    } catch (Exception ex) {
      Logger.logException(ex, "Purchase callback error");
    }
  }

  /**
   * With null it always clears; with a callback it clears only if that callback is still pending.
   * Java monitors are reentrant, so callers that already hold lock may call this.
   */
  public void clearPendingCallback(PurchaseFlowCallback expected) {
    synchronized (lock) {
      if (expected == null || pendingCallback == expected) {
        pendingCallback = null;
        cancelTimeout();
      }
    }
  }

  /**
   * Called by purchase while holding lock. Cancels any earlier timeout so only one is posted, then
   * posts a main-thread runnable that clears and fails a still-pending callback after TIMEOUT_MS.
   */
  public void startTimeout() {
    cancelTimeout();
    if (timeoutHandler == null) {
      timeoutHandler = new Handler(Looper.getMainLooper());
    }
    timeoutRunnable =
        () -> {
          PurchaseFlowCallback callback;
          synchronized (lock) {
            callback = pendingCallback;
            if (callback != null) {
              Logger.logMessage("Purchase flow timeout after %d ms", TIMEOUT_MS);
              clearPendingCallback(null);
            }
          }
          if (callback != null) {
            // Invoked outside the lock, as in finishPurchaseFlow.
            invokePurchaseCallback(callback, false, false);
          }
        };
    timeoutHandler.postDelayed(timeoutRunnable, TIMEOUT_MS);
  }

  /**
   * Removes only the last posted runnable; nulling it makes a second cancel do nothing.
   */
  public void cancelTimeout() {
    if (timeoutHandler != null && timeoutRunnable != null) {
      timeoutHandler.removeCallbacks(timeoutRunnable);
      timeoutRunnable = null;
    }
  }

  /**
   * Skips empty tokens and a disconnected client without retrying; a null or non-OK
   * acknowledgement result is only logged.
   */
  public void acknowledgePurchase(String token) {
    if (TextUtils.isEmpty(token)) {
      return;
    }
    BillingClient client = billingClient;
    if (client == null || !client.isReady()) {
      return;
    }
    try {
      AcknowledgePurchaseParams params =
          AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
      client.acknowledgePurchase(
          params,
          billingResult -> {
            if (billingResult == null
                || billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
              String msg =
                  billingResult != null
                          && billingResult.getDebugMessage() != null
                      ? billingResult.getDebugMessage()
                      : "?";
              Logger.logMessage("Ack failed: %s", msg);
            }
          });
    } catch (Exception ex) {
      Logger.logException(ex, "Ack purchase");
    }
  }

  /**
   * Persists the flag through EmulatorLauncher; a failure is only logged.
   */
  public void setPremium(boolean isPremium) {
    try {
      EmulatorLauncher.setPurchased(context, isPremium);
    } catch (Exception ex) {
      Logger.logException(ex, "setPremiumVersion");
    }
  }

  /**
   * Reads the stored flag on every call; nothing is cached here.
   */
  public boolean isPremium() {
    return EmulatorLauncher.isPurchased(context);
  }
}
