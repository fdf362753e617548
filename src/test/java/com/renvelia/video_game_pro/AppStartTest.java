package com.renvelia.video_game_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.renvelia.video_game_pro.arp002.arp007.ARP88HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: the launcher intent opens the splash, which opens the home screen. Also the README's start run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherSplashOpensHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> splashClass = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(splashClass, launch).setup().get();
        Screens.show(splash, "1-splash");

        assertTrue("the splash goes on once billing and the host check report",
                Screens.waitFor(splash::isFinishing, 5000));
        ARP88HomeActivity home = Screens.next(splash);
        Screens.waitFor(() -> false, 500);
        Screens.show(home, "2-home");
        assertEquals(ARP88HomeActivity.class, home.getClass());
    }
}
