package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.renvelia.video_game_pro.Screens;
import com.renvelia.video_game_pro.arp002.arp007.ARP88HomeActivity;
import com.renvelia.video_game_pro.arp002.arp008.ARP88MainActivity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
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

    /**
     * Starts the manifest's startup provider, as the platform does at process start (Robolectric does not).
     * Startup and the process lifecycle are static and outlive a test: they start over, as in a new process.
     */
    @Before
    public void startProviders() {
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        LifecycleOwner process = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(process, "startedCounter", 0);
        ReflectionHelpers.setField(process, "resumedCounter", 0);
        ReflectionHelpers.setField(process, "pauseSent", true);
        ReflectionHelpers.setField(process, "stopSent", true);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.renvelia.video_game_pro.meta_game_center.androidx-startup");
    }

    /** Leaves the shown screen and comes back to it: the process goes to the background and returns. */
    private static <A extends Activity> ActivityController<A> backAndForth(ActivityController<A> shown) {
        shown.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the process counts as stopped after 700 ms
        int[] foreground = {0};
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                foreground[0]++;
            }
        });
        shown.start();
        assertEquals("the return to the foreground arrives", 1, foreground[0]);
        return shown;
    }

    @Test
    public void returningToHomeAsksForAnAdAndShowsHomeUnchangedWhenNoneLoads() {
        ActivityController<ARP88HomeActivity> home = backAndForth(Robolectric.buildActivity(ARP88HomeActivity.class).setup());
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
        backAndForth(Robolectric.buildActivity(ARP88HomeActivity.class).setup()).pause().stop();
        assertFalse(AdsTest.<Boolean>manager("isLoadingAd"));

        EmulatorLauncher.setPurchased(context, false);
        backAndForth(Robolectric.buildActivity(ARP88MainActivity.class).create().start().resume());
        assertFalse(AdsTest.<Boolean>manager("isLoadingAd"));
    }
}
