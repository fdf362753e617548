/*
 * Runs downloads end to end against a com.sun.net.httpserver server on loopback. Before each test,
 * serve() starts a server that holds a single archive path, and startWithHost stores a host config
 * with that server's port, runs the splash and returns the home screen. pressDownload opens a
 * game's detail, presses download and accepts the privacy note if it appears. The tests then check
 * the bytes written to disk, the downloads list and deletion from it, a 404 toast, the video
 * prompt tied to the ad counter, and the home red dot while a response is held open. The three
 * helpers are public static so that other tests can reuse them, and @After stops the server.
 */
package com.renvelia.video_game_pro.arp002.arp003;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvelia.video_game_pro.Screens;
import com.renvelia.video_game_pro.arp002.arp005.ARP88GameDetailActivity;
import com.renvelia.video_game_pro.arp002.arp007.ARP88HomeActivity;
import com.renvelia.video_game_pro.arp002.arp008.ARP88MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

import unnamed.EmulatorLauncher;
import unnamed.FileUtils;

/** Downloads from a server on loopback, which the cached host config points at. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * The server sends exactly these bytes, and the file on disk is compared against them; the
     * held handler also uses their length as its declared size.
     */
    static final byte[] ARCHIVE = "a made-up archive for the test".getBytes();
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private ARP88HomeActivity home;

    @Before
    public void serveAndPointTheHostAtIt() throws Exception {
        // Only this path is served; a request for any other path gets a 404.
        server = serve(java.util.Map.of("/NES/pixel-runner.zip", ARCHIVE));
        home = startWithHost(context, server);
    }

    /** A server on 127.0.0.1 that answers each given path with its bytes and anything else with 404. */
    public static HttpServer serve(java.util.Map<String, byte[]> files) {
        try {
            // Port 0 lets the system choose a free port, and a backlog of 0 uses the system
            // default.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                byte[] body = files.get(exchange.getRequestURI().getPath());
                // A length of -1 tells the server there is no body, which is what a 404 sends; a
                // 200 declares the exact byte count.
                exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
                if (body != null) exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            return server;
        } catch (java.io.IOException e) {
            // IOException is wrapped in AssertionError, so serve declares no checked exception and
            // callers such as @Before fail at once.
            throw new AssertionError(e);
        }
    }

    /** Caches the host config for this server, then runs the splash, which reads it, and opens home. */
    public static ARP88HomeActivity startWithHost(Context context, HttpServer server) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("com.renvelia.video_game_pro.meta_game_center.host",
                "{\"gb_host\":\"http://127.0.0.1:" + server.getAddress().getPort() + "\",\"gb_mode\":0}").commit();
        ARP88MainActivity splash = Robolectric.buildActivity(ARP88MainActivity.class).setup().get();
        assertTrue(Screens.waitFor(splash::isFinishing, 5000));
        // The splash's recorded intent is built into the activity returned here, with an unchecked
        // cast to ARP88HomeActivity.
        return Screens.next(splash);
    }

    @After
    public void stop() {
        // stop(0) closes the server without waiting for open exchanges; each test gets a new
        // server and port from @Before.
        server.stop(0);
    }

    /** Opens the game's detail and presses its download button, agreeing to the privacy note when asked. */
    public static ARP88GameDetailActivity pressDownload(long uid) {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), ARP88GameDetailActivity.class)
                .putExtra("EXTRA_GAME_UID", uid);
        ARP88GameDetailActivity detail = Robolectric.buildActivity(ARP88GameDetailActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> detail.binding.getModel() != null, 5000));
        detail.binding.progressButton.performClick();
        // getLatestDialog may return null or a dialog left from an earlier press, so the next line
        // checks that it is showing and has "Agree" before accepting it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && Screens.texts(dialog.getWindow().getDecorView()).contains("Agree")) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Running the main looper lets the work posted by the positive button start before the
            // caller begins waiting.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return detail;
    }

    @Test
    public void aDownloadCompletesShowsInTheListAndIsDeletedThere() throws Exception {
        ARP88GameDetailActivity detail = pressDownload(1);
        // The play button turning visible is used as the sign that the download has finished; the
        // limit is 10 s for the network round trip.
        assertTrue(Screens.waitFor(() -> detail.binding.playFab.getVisibility() == View.VISIBLE, 10000));
        File file = new File(FileUtils.getArpFilePath(detail.binding.getModel()));
        // The download's path comes from the model through FileUtils.getArpFilePath, so the test
        // reads the same file the app wrote.
        assertArrayEquals(ARCHIVE, Files.readAllBytes(file.toPath()));

        ARP88DownloadingListActivity downloads = Robolectric.buildActivity(ARP88DownloadingListActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.titles(downloads.adapter).equals(List.of("Pixel Runner (USA)")), 5000));
        RecyclerView rows = downloads.binding.recyclerView;
        // Rows appear only after the recycler lays out the paged list, so the test waits for a
        // child before long-pressing it.
        assertTrue(Screens.waitFor(() -> rows.getChildCount() > 0, 5000));
        rows.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both conditions must hold together: the row is gone from the adapter and the file is
        // gone from disk.
        assertTrue(Screens.waitFor(() -> Screens.titles(downloads.adapter).isEmpty() && !file.exists(), 5000));
    }

    @Test
    public void aMissingFileSaysFileNotFound() {
        pressDownload(2);
        assertTrue(Screens.waitFor(() -> "File not found on the server.".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void theThirdDownloadOfADayAsksForTheVideo() {
        // With the counter raised twice beforehand, the downloads of games 3 and 4 must not show
        // the video prompt, while the download of game 5 must.
        EmulatorLauncher.incrementAdCounter(context);
        EmulatorLauncher.incrementAdCounter(context); // the free plays are used up
        pressDownload(3);
        pressDownload(4);
        // The latest dialog may be an earlier privacy note; the test only requires that no showing
        // dialog carries the prompt text.
        assertFalse(ShadowDialog.getLatestDialog().isShowing() && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Watch a short video to go on."));
        pressDownload(5);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(Screens.texts(ask.getWindow().getDecorView()).containsAll(List.of("Watch a short video to go on.", "Watch", "Unlock")));
    }

    @Test
    public void theHomeDownloadsItemShowsARedDotWhileADownloadIsActive() throws Exception {
        // The latch keeps the handler in the middle of its response until the test releases it, so
        // the download stays active while the badge is checked.
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        server.createContext("/NES/block-drop.zip", exchange -> {
            // The full length is declared but only 4 bytes are sent and flushed; the client sees
            // the download begin and then waits for the rest.
            exchange.sendResponseHeaders(200, ARCHIVE.length);
            exchange.getResponseBody().write(ARCHIVE, 0, 4);
            exchange.getResponseBody().flush();
            try { release.await(); } catch (InterruptedException ignored) { }
            exchange.getResponseBody().write(ARCHIVE, 4, ARCHIVE.length - 4);
            exchange.close();
        });
        // With text null, find matches by class and returns the first visible DownloadMenuItemView
        // in home's view tree.
        com.renvelia.video_game_pro.arp004.arp001.DownloadMenuItemView item =
                (com.renvelia.video_game_pro.arp004.arp001.DownloadMenuItemView) Screens.find(home.getWindow().getDecorView(), null,
                        com.renvelia.video_game_pro.arp004.arp001.DownloadMenuItemView.class);
        pressDownload(2);
        // The focus call is repeated on every poll, so the badge is checked again each time until
        // it turns visible or 5 s pass.
        assertTrue(Screens.waitFor(() -> {
            item.onWindowFocusChanged(true); // back on home
            return item.badge.visible;
        }, 5000));
        // Releasing the latch lets the handler write the remaining bytes and close, which ends the
        // download; the badge must then clear.
        release.countDown();
        assertTrue(Screens.waitFor(() -> !item.badge.visible, 5000));
    }
}
