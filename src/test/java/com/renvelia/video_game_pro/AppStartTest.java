/*
 * Drives the app's start under Robolectric, from the launcher activity through the home screen, a
 * console's game list and a game's detail. The splash is not named in the test: its class is read
 * from the package manager's launch intent, and each later screen is built from the intent the one
 * before it recorded. A second test stores a host config in the default shared preferences and
 * checks that the splash copies its values into HostConfig and Flags. A third sends every
 * connection to a local proxy that never answers, and checks that home still opens once nine
 * seconds of main-looper time pass. All waiting goes through Screens.waitFor, which keeps running
 * the main looper while background threads do their work.
 */
package com.renvelia.video_game_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.renvelia.video_game_pro.arp002.arp007.ARP88HomeActivity;

import androidx.preference.PreferenceManager;

import com.renvelia.video_game_pro.arp002.arp008.ARP88MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.List;

import unnamed.Flags;
import unnamed.HostConfig;

/** The start: the launcher intent opens the splash, which opens the home screen. Also the README's start run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherSplashOpensHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The component's class name is loaded by reflection, so the test follows whatever
        // activity the manifest marks as the launcher; if the package has no launcher, launch is
        // null and the next line throws a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> splashClass = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the decor view is laid
        // out with a real size and Screens.show can draw it.
        Activity splash = Robolectric.buildActivity(splashClass, launch).setup().get();
        Screens.show(splash, "1-splash");

        // waitFor gives up after 5000 ms and returns false, so the test then fails with this
        // message instead of hanging.
        assertTrue("the splash goes on once billing and the host check report",
                Screens.waitFor(splash::isFinishing, 5000));
        // Screens.next builds whatever activity the splash recorded; its generic return is an
        // unchecked cast, so a different class throws ClassCastException at this assignment.
        ARP88HomeActivity home = Screens.next(splash);
        // The condition is never true, so this only runs the main looper for about 500 ms to let
        // pending layout and loads settle before the screenshot.
        Screens.waitFor(() -> false, 500);
        Screens.show(home, "2-home");
        assertEquals(ARP88HomeActivity.class, home.getClass());

        // a short walk: a console's list, a game's detail
        Screens.find(home.getWindow().getDecorView(), "NES", null).performClick();
        com.renvelia.video_game_pro.arp002.arp006.ARP88GameListActivity list = Screens.next(home);
        // The list fills asynchronously, so the screenshot waits until its first title is bound.
        Screens.waitFor(() -> Screens.texts(list.getWindow().getDecorView()).contains("Pixel Runner (USA)"), 5000);
        Screens.show(list, "3-list");
        // Child 0 of the recycler view is the topmost laid-out row; its click is expected to start
        // the detail activity consumed by the next line.
        list.binding.recyclerView.getChildAt(0).performClick();
        Activity detail = Screens.next(list);
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("NES"), 5000);
        Screens.show(detail, "4-detail");
    }

    @Test
    public void cachedHostConfigIsReadWhenTheFetchFails() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the value is stored before the splash reads it; the
        // asserts below expect gb_host and gb_mode to reach HostConfig unchanged and gb_gg of 1 to
        // turn Flags.defaultEnabled on.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("com.renvelia.video_game_pro.meta_game_center.host",
                        "{\"gb_host\":\"http://127.0.0.1:8123\",\"gb_mode\":22,\"gb_gg\":1}").commit();
        Activity splash = Robolectric.buildActivity(ARP88MainActivity.class).setup().get();
        assertTrue(Screens.waitFor(splash::isFinishing, 5000));
        assertEquals("http://127.0.0.1:8123", HostConfig.host);
        assertEquals(22, HostConfig.mode);
        assertTrue(Flags.defaultEnabled);
    }

    /** The config server never answers (a proxy that accepts and stays silent): home opens after 9 s. */
    @Test
    public void withNoHostAnswerHomeOpensAfterNineSeconds() throws Exception {
        // The default ProxySelector is process-wide, so it is saved here and restored in finally;
        // otherwise later tests in the same JVM would keep routing through a closed port.
        ProxySelector before = ProxySelector.getDefault();
        // Port 0 lets the system choose a free port; connections are accepted but never read or
        // answered, so any request sent through this proxy waits until its own timeout.
        try (ServerSocket silent = new ServerSocket(0)) {
            // A copy-on-write list is used because the acceptor thread adds sockets while the test
            // thread iterates over them at the end.
            List<Socket> held = new java.util.concurrent.CopyOnWriteArrayList<>();
            Thread acceptor = new Thread(() -> {
                // The loop ends only when accept() throws, which happens once try-with-resources
                // closes the server socket.
                try { while (true) held.add(silent.accept()); } catch (IOException ignored) { }
            });
            acceptor.start();
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    // Every URI, whatever its host, is sent to the silent port as an HTTP proxy,
                    // for any connection that consults the default selector.
                    return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", silent.getLocalPort())));
                }

                @Override
                public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {}
            });
            Activity splash = Robolectric.buildActivity(ARP88MainActivity.class).setup().get();
            // After one real second of pumping, the splash must still be open; this shows it does
            // not move on before its wait is over.
            Screens.waitFor(() -> false, 1000);
            assertFalse(splash.isFinishing());
            // idleFor advances the main looper's clock by nine seconds and runs everything that
            // falls due, so delayed main-thread work fires without nine seconds of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
            assertTrue(splash.isFinishing());
            assertEquals(ARP88HomeActivity.class.getName(),
                    shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            for (Socket socket : held) socket.close(); // frees the thread still waiting for an answer
        } finally {
            ProxySelector.setDefault(before);
        }
    }
}
