/*
 * Screen that sells premium access as a one-time product or as a weekly, monthly or yearly
 * subscription, and shows whether the user already has it. onCreate binds the layout, wires the
 * buttons, shows the premium or offers panel and loads store prices; onResume checks purchases
 * again. Every BillingManager result passes through runOnUi, which drops it once the activity is
 * finishing or its binding is cleared. purchaseInProgress blocks a second purchase and the
 * purchase check while a flow is open.
 */
package com.renvelia.video_game_pro.arp002.arp002;

import timber.log.Timber;
import app.binding.LayoutBindingBase;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.renvelia.video_game_pro.arp002.arp001.MyBaseActivty;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import unnamed.BillingManager;
import unnamed.DialogUtils;
import unnamed.EmulatorLauncher;

public class ARP88BillingActivity extends MyBaseActivty {

    public LayoutBindingBase binding;
    /**
     * Set when a purchase flow starts and cleared by its callback or when the activity finishes;
     * while set, startPurchase refuses and queryPurchases returns early.
     */
    public boolean purchaseInProgress = false;

    /**
     * Formatted price per subscription base plan; any plan left null is shown with its default
     * string.
     */
    public static class SubscriptionPrices {
        public String weeklyPrice;
        public String monthlyPrice;
        public String annualPrice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the setup calls below, which all return early while binding is null.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityBilling);

        setupToolbar(true);
        setupClickListeners();
        updatePremiumViews();
        loadPrices();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.billingMenu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so callbacks arriving after destruction skip their UI work in runOnUi and the
        // show methods.
        binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        // Shows the billing tip dialog; any other item falls through to the default handling.
        if (id == ViewIds.actionTip) {
            DialogUtils.showTipDialog(this, StringIds.billingTip);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reset only when leaving for good. A pause while the purchase flow is open keeps the
        // flag, so the check in onResume is skipped.
        if (isFinishing()) {
            purchaseInProgress = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        queryPurchases();
    }

    public final void queryPurchases() {
        if (purchaseInProgress) return;

        // The callback's result is not used; updatePremiumViews reads premium state again through
        // EmulatorLauncher.isPurchased.
        BillingManager.getInstance(this).verifyPurchases(activePremium -> {
            runOnUi(this::updatePremiumViews);
        });
    }

    public final void updatePremiumViews() {
        if (binding == null) return;

        // Premium shows the premium panel and hides the offers; otherwise the reverse, so exactly
        // one of the two is visible.
        boolean isPremium = EmulatorLauncher.isPurchased(this);
        binding.premiumLayout.setVisibility(isPremium ? View.VISIBLE : View.GONE);
        binding.offersLayout.setVisibility(isPremium ? View.GONE : View.VISIBLE);
    }

    public final void setupClickListeners() {
        if (binding == null) return;
        // Restore: when changed is true, the toast says premium activated or no premium found, by
        // the new state; when changed is false, it says operation failed.
        binding.restoreButton.setOnClickListener(v -> BillingManager.getInstance(this).refreshPremium(changed -> runOnUi(() -> {
            updatePremiumViews();
            if (changed) {
                boolean isPremium = EmulatorLauncher.isPurchased(ARP88BillingActivity.this);
                if (isPremium) {
                    DialogUtils.showToast(ARP88BillingActivity.this, StringIds.premiumActivated);
                } else {
                    showToast(StringIds.noPremiumFound);
                }
            } else {
                showToast(StringIds.operationFailed);
            }
        })));

        // Each subscription id puts the product queried in loadPrices, rvp_sub, before a colon and
        // a base plan matched in parseSubscriptionPrices.
        binding.buyInAppButton.setOnClickListener(v -> startPurchase("rvp_in"));
        binding.buyYearlyButton.setOnClickListener(v -> startPurchase("rvp_sub:rvpy"));
        binding.buyMonthlyButton.setOnClickListener(v -> startPurchase("rvp_sub:rvpm"));
        binding.buyWeeklyButton.setOnClickListener(v -> startPurchase("rvp_sub:rvpw"));
    }

    public final void startPurchase(String productId) {
        if (purchaseInProgress) {
            showToast(StringIds.purchasePending);
            return;
        }

        if (!isActive()) return;
        // Set before the async call so a quick second tap is refused; no purchase starts once the
        // activity is finishing.
        purchaseInProgress = true;
        BillingManager.getInstance(this).purchase(ARP88BillingActivity.this, productId, (billingOk, checkOk, isPremium) -> runOnUi(() -> {
            purchaseInProgress = false;
            updatePremiumViews();

            // Only two outcomes show a toast: billing ok with premium gives the success toast, and
            // a failed check gives the error. For example billingOk true, checkOk true, isPremium
            // false stays silent.
            if (billingOk && isPremium) {
                DialogUtils.showToast(ARP88BillingActivity.this, StringIds.premiumActivated);
            } else if (!checkOk) {
                showToast(StringIds.operationFailed);
            }
        }));
    }

    public final void loadPrices() {
        if (!isActive()) return;

        // The two queries run independently; each falls back to default prices when details are
        // missing or parsing throws.
        loadProductDetails("rvp_in", "inapp",
                details -> showInAppPrice(getOneTimePrice(details)),
                () -> showInAppPrice(null));

        loadProductDetails("rvp_sub", "subs",
                details -> {
                    SubscriptionPrices prices = parseSubscriptionPrices(details);
                    showSubscriptionPrices(prices.weeklyPrice, prices.monthlyPrice, prices.annualPrice);
                },
                () -> showSubscriptionPrices(null, null, null));
    }

    public final void loadProductDetails(String productId, String productType, BillingManager.ProductDetailsCallback onSuccess, Runnable onError) {
        if (!isActive()) return;
        BillingManager.getInstance(this).queryProductDetails(productId, productType, details -> {
            // State is checked again when the result arrives, because the query may return after
            // the screen has closed.
            if (!isActive()) return;
            runOnUi(() -> {
                if (binding == null) return;
                try {
                    if (details != null) {
                        onSuccess.onProductDetails(details);
                    } else {
                        onError.run();
                    }
                } catch (Exception e) {
                    Timber.d(e, "Product details: %s", productId);
                    onError.run();
                }
            });
        });
    }

    public final void showInAppPrice(String price) {
        runOnUi(() -> {
            if (binding == null) return;
            // Null means no store price, so the default string is shown. A null formatted text
            // leaves the current text unchanged.
            String shownPrice = price == null ? getString(StringIds.defaultInAppPrice) : price;
            String formatted = formatPrice(StringIds.inAppPriceFormat, shownPrice);
            if (formatted != null) {
                binding.inAppPriceText.setText(formatted);
            }
        });
    }

    public final void showSubscriptionPrices(String weekly, String monthly, String yearly) {
        runOnUi(() -> {
            if (binding == null) return;

            String weeklyPrice = weekly == null ? getString(StringIds.defaultWeeklyPrice) : weekly;
            String monthlyPrice = monthly == null ? getString(StringIds.defaultMonthlyPrice) : monthly;
            String yearlyPrice = yearly == null ? getString(StringIds.defaultYearlyPrice) : yearly;

            String weeklyText = formatPrice(StringIds.weeklyPriceFormat, weeklyPrice);
            String monthlyText = formatPrice(StringIds.monthlyPriceFormat, monthlyPrice);
            String yearlyText = formatPrice(StringIds.yearlyPriceFormat, yearlyPrice);

            if (weeklyText != null) binding.weeklyPriceText.setText(weeklyText);
            if (monthlyText != null) binding.monthlyPriceText.setText(monthlyText);
            if (yearlyText != null) binding.yearlyPriceText.setText(yearlyText);
        });
    }

    public final void runOnUi(Runnable r) {
        runOnUiThread(() -> {
            // Every UI update goes through here. It is dropped when the activity is inactive or
            // unbound, and its exceptions are logged rather than thrown. When called already on
            // the main thread, as in showInAppPrice from loadProductDetails, runOnUiThread runs it
            // at once.
            if (!isActive() || binding == null) return;
            try {
                r.run();
            } catch (Exception e) {
                Timber.d(e, "UI update");
            }
        });
    }

    public final boolean isActive() {
        // True until finishing starts or onDestroy has run; it gates each async step.
        return !isFinishing() && !isDestroyed();
    }

    public final String formatPrice(int stringId, String price) {
        try {
            String template = getString(stringId);
            // A formatting error, such as a placeholder that does not fit a string argument,
            // returns null, which callers treat as leaving the text as it is.
            return template != null ? String.format(template, price) : null;
        } catch (Exception e) {
            Timber.d(e, "Format price error: %d", stringId);
            return null;
        }
    }

    public final SubscriptionPrices parseSubscriptionPrices(ProductDetails details) {
        SubscriptionPrices prices = new SubscriptionPrices();
        if (details == null) return prices;

        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null) return prices;

        // Only base plans "rvpw", "rvpm" and "rvpy", which the buy buttons buy, are read; others
        // are skipped. A later offer with the same base plan overwrites an earlier one. Plans not
        // found stay null and show defaults.
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            if (offer == null) continue;

            String basePlanId = offer.getBasePlanId();
            if (TextUtils.isEmpty(basePlanId)) continue;

            // An offer with no first-phase price is skipped, keeping any price already found for
            // that plan.
            String price = getFirstPhasePrice(offer);
            if (price == null) continue;

            switch (basePlanId) {
                case "rvpw":
                    prices.weeklyPrice = price;
                    break;
                case "rvpm":
                    prices.monthlyPrice = price;
                    break;
                case "rvpy":
                    prices.annualPrice = price;
                    break;
            }
        }

        return prices;
    }

    public final String getFirstPhasePrice(ProductDetails.SubscriptionOfferDetails offer) {
        ProductDetails.PricingPhases phases = offer.getPricingPhases();
        if (phases == null) return null;

        List<ProductDetails.PricingPhase> phaseList = phases.getPricingPhaseList();
        if (phaseList == null || phaseList.isEmpty()) return null;

        // Only the first pricing phase is used; later phases of the same offer are ignored.
        ProductDetails.PricingPhase phase = phaseList.get(0);
        return phase != null ? phase.getFormattedPrice() : null;
    }

    public final String getOneTimePrice(ProductDetails details) {
        if (details == null) return null;

        ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
        // Null when the product has no one-time offer, which leads to the default in-app price
        // being shown.
        return offer != null ? offer.getFormattedPrice() : null;
    }

    public final void showToast(int messageId) {
        try {
            // A failure to show the toast is logged and ignored.
            Toast.makeText(this, getString(messageId), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Timber.d(e, "Toast");
        }
    }
}
