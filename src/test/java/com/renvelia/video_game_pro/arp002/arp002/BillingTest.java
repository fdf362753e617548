/*
 * Tests the billing screen and the purchased flag in an environment where the store cannot be
 * reached. The banners on the NES list and on game 1's detail both start ARP88BillingActivity,
 * which shows default prices for four offers. Buy and restore each end in a toast, and the
 * purchased flag stays unset. When the flag is set through EmulatorLauncher.setPurchased before
 * the screens are built, the premium layout shows and the offers and both banners are gone. The
 * helpers list() and detail() build those two screens and are shared by both tests.
 */
package com.renvelia.video_game_pro.arp002.arp002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renvelia.video_game_pro.Screens;
import com.renvelia.video_game_pro.arp002.arp005.ARP88GameDetailActivity;
import com.renvelia.video_game_pro.arp002.arp006.ARP88GameListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.EmulatorLauncher;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ARP88GameListActivity list() {
        Intent intent = new Intent(context, ARP88GameListActivity.class).putExtra("extra_console", "NES");
        return Robolectric.buildActivity(ARP88GameListActivity.class, intent).setup().get();
    }

    private ARP88GameDetailActivity detail() {
        Intent intent = new Intent(context, ARP88GameDetailActivity.class).putExtra("EXTRA_GAME_UID", 1L);
        ARP88GameDetailActivity activity = Robolectric.buildActivity(ARP88GameDetailActivity.class, intent).setup().get();
        // The detail loads its model asynchronously; waiting for a non-null model means later
        // clicks act on a loaded game.
        assertTrue(Screens.waitFor(() -> activity.binding.getModel() != null, 5000));
        return activity;
    }

    @Test
    public void bannersOpenTheOffersWithDefaultPricesAndNothingIsGranted() throws Exception {
        ARP88GameListActivity list = list();
        // The banner click records a started intent on the list activity; it stays queued until
        // Screens.next(list) consumes it on 293.
        list.binding.contentLayout.performClick();
        ARP88GameDetailActivity detail = detail();
        detail.binding.topLayout.performClick();
        assertEquals(ARP88BillingActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        ARP88BillingActivity billing = Screens.next(list);
        // containsAll needs each price text to appear exactly as written, in any order among the
        // screen's texts.
        assertTrue(Screens.waitFor(() -> Screens.texts(billing.getWindow().getDecorView()).containsAll(List.of(
                "Lifetime: $9.99", "Yearly: $14.99", "Monthly: $2.99", "Weekly: $0.99")), 5000));
        assertEquals(View.GONE, billing.binding.premiumLayout.getVisibility());

        billing.binding.buyInAppButton.performClick();
        // The purchase result arrives asynchronously, so the latest toast is polled until it has
        // the expected text.
        assertTrue(Screens.waitFor(() -> "The store could not be reached.".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(EmulatorLauncher.isPurchased(context));

        // Clearing the recorded toasts keeps the next wait from matching the toast left by the buy
        // attempt, whose text may be the same.
        ShadowToast.reset();
        billing.binding.restoreButton.performClick();
        // Either text is accepted, because restore may fail to connect or may connect and find
        // nothing.
        assertTrue(Screens.waitFor(() -> List.of("The store could not be reached.", "No purchase found.")
                .contains(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(EmulatorLauncher.isPurchased(context));
    }

    @Test
    public void aPurchasedUserSeesPremiumAndNoBanners() {
        // The flag is set before any screen is built, so each screen sees it when it is created.
        EmulatorLauncher.setPurchased(context, true);
        ARP88BillingActivity billing = Robolectric.buildActivity(ARP88BillingActivity.class).setup().get();
        Screens.waitFor(() -> false, 500);
        assertEquals(View.VISIBLE, billing.binding.premiumLayout.getVisibility());
        assertEquals(View.GONE, billing.binding.offersLayout.getVisibility());
        // list() and detail() build new screens after the flag is set; detail() also waits until
        // its model is loaded.
        assertEquals(View.GONE, list().binding.contentLayout.getVisibility());
        assertEquals(View.GONE, detail().binding.topLayout.getVisibility());
    }
}
