package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.renvelia.video_game_pro.Screens;
import com.renvelia.video_game_pro.arp002.arp007.ARP88HomeActivity;
import com.renvelia.video_game_pro.arp002.arp008.ARP88MainActivity;

import androidx.startup.InitializationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import unnamed.EmulatorLauncher;

/** The app-open ad on each return to the foreground; the stand-in never fills. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A field of the app-open manager that MyApplication's start set up. */
    private static <T> T manager(String field) {
        return ReflectionHelpers.getField(AdsInitializer.appOpenManager, field);
    }

    /** Starts the manifest's startup provider, as the platform does at process start (Robolectric does not). */
    @Before
    public void startProviders() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.renvelia.video_game_pro.meta_game_center.androidx-startup");
    }

    private ActivityController<ARP88HomeActivity> homeBackAndForth() {
        ActivityController<ARP88HomeActivity> home = Robolectric.buildActivity(ARP88HomeActivity.class).setup();
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the process counts as stopped after 700 ms
        home.start();
        return home;
    }

    @Test
    public void returningToHomeAsksForAnAdAndShowsHomeUnchangedWhenNoneLoads() {
        ActivityController<ARP88HomeActivity> home = homeBackAndForth();
        assertTrue("an app-open ad is requested", AdsTest.<Boolean>manager("isLoadingAd"));
        home.resume();
        Screens.waitFor(() -> !AdsTest.<Boolean>manager("isLoadingAd"), 5000);
        assertNull(AdsTest.<Object>manager("appOpenAd"));
        assertSame(home.get(), AdsTest.<Object>manager("currentActivity"));
        assertFalse(home.get().isFinishing());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void aPurchasedUserIsNeverAskedNorIsTheSplashCovered() {
        EmulatorLauncher.setPurchased(context, true);
        homeBackAndForth();
        assertFalse(AdsTest.<Boolean>manager("isLoadingAd"));

        EmulatorLauncher.setPurchased(context, false);
        ActivityController<ARP88MainActivity> splash = Robolectric.buildActivity(ARP88MainActivity.class).create().start().resume();
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        splash.start();
        assertFalse(AdsTest.<Boolean>manager("isLoadingAd"));
    }
}
