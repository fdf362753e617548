/*
 * Tests playing games from their detail screens from start to finish. Before each test,
 * DownloadTest serves two archives built here over a local HTTP server, and the home activity is
 * started against that host; after each test the server stops. A test either downloads a game
 * through DownloadTest.pressDownload or opens a detail with GameDetailTest.detail and writes a
 * file by hand. It then presses play and reads either the emulator intent the detail started for
 * result, or the dialog or toast shown instead.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.renvelia.video_game_pro.Screens;
import com.renvelia.video_game_pro.arp002.arp003.DownloadTest;
import com.renvelia.video_game_pro.arp002.arp005.ARP88GameDetailActivity;
import com.renvelia.video_game_pro.arp002.arp005.GameDetailTest;
import com.renvelia.video_game_pro.arp002.arp007.ARP88HomeActivity;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.resources.ViewIds;

/** Playing a downloaded game from its detail: unpack, launch the emulator, record the play. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private ARP88HomeActivity home;

    /**
     * SevenZOutputFile writes only to a file or a seekable channel, so the archive is built in a
     * temp file whose bytes are read back. The single entry is stored under the given name.
     */
    static byte[] sevenZ(String name, byte[] content) throws Exception {
        File tmp = File.createTempFile("game", ".7z");
        try (SevenZOutputFile out = new SevenZOutputFile(tmp)) {
            SevenZArchiveEntry entry = out.createArchiveEntry(new File(name), name);
            out.putArchiveEntry(entry);
            out.write(content);
            out.closeArchiveEntry();
        }
        return Files.readAllBytes(tmp.toPath());
    }

    /**
     * Closing the stream at the end of the try block writes the zip's central directory, so
     * toByteArray must run after the block.
     */
    static byte[] zip(String name, byte[] content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(name));
            out.write(content);
        }
        return bytes.toByteArray();
    }

    @Before
    public void serveTheArchives() throws Exception {
        // The NES archive is in 7z format despite its .zip path, so extraction has to tell the
        // format by content. P7ZipApi does this by checking the file's signature bytes, not its
        // extension.
        server = DownloadTest.serve(Map.of(
                "/NES/pixel-runner.zip", sevenZ("pixel.nes", "NES ROM".getBytes()),
                "/GBA/star-knight.zip", zip("star.gba", "GBA ROM".getBytes())));
        // The home activity returned here is kept for the recent-tab check at the end of the first
        // test.
        home = DownloadTest.startWithHost(context, server);
    }

    @After
    public void stop() {
        // A delay of 0 closes the server without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * The play button becoming visible is taken as the end of the download. The wait allows 10000,
     * twice the limit used elsewhere.
     */
    private ARP88GameDetailActivity downloaded(long uid) {
        ARP88GameDetailActivity detail = DownloadTest.pressDownload(uid);
        assertTrue(Screens.waitFor(() -> detail.binding.playFab.getVisibility() == View.VISIBLE, 10000));
        return detail;
    }

    /**
     * Returns the intent the play click started for result, or null when none appears within the
     * wait.
     */
    private static Intent play(ARP88GameDetailActivity detail) {
        while (shadowOf(detail).getNextStartedActivityForResult() != null) { } // earlier starts
        detail.binding.playFab.performClick();
        // The wait's result is not checked. A null on the next line means the click showed a
        // dialog or toast instead, which callers check with assertNull.
        Screens.waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() != null, 5000);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        if (started == null) return null;
        // the prepared file's path reaches the screen's game through the database
        Screens.waitFor(() -> detail.viewModel.game.getValue().getScreenshot() != null, 5000);
        return started.intent;
    }

    @Test
    public void downloadedGamesUnpackAndStartTheEmulator() throws Exception {
        ARP88GameDetailActivity nes = downloaded(1);
        String archive = FileUtils.getArpFilePath(nes.binding.getModel());
        Intent launch = play(nes);
        // The unpack folder is the archive path cut at its last dot, so an archive at a/b.zip
        // unpacks into a/b, and the ROM lies inside that folder under its entry name.
        File rom = new File(new File(archive.substring(0, archive.lastIndexOf('.'))), "pixel.nes");
        // Besides the launcher's class name, extra_system and the ROM URI, the test expects the
        // archive to be deleted and the game's screenshot field to end up holding the ROM path.
        assertEquals("com.pelreno.lemuroid.app.mobile.feature.main.GameLauncherActivity", launch.getComponent().getClassName());
        assertEquals("nes", launch.getStringExtra("extra_system"));
        assertEquals(Uri.fromFile(rom), launch.getData());
        assertTrue(rom.exists());
        assertFalse(new File(archive).exists());
        assertTrue(Screens.waitFor(() -> rom.getPath().equals(nes.viewModel.game.getValue().getScreenshot()), 5000));

        // Uid 4's zip goes through the same path and gives extra_system gba, with data ending in
        // the inner file name.
        Intent gba = play(downloaded(4));
        assertEquals("gba", gba.getStringExtra("extra_system"));
        assertTrue(gba.getData().getPath().endsWith("/star.gba"));

        ((TabLayout) home.findViewById(ViewIds.home_tabs)).getTabAt(1).select();
        // After the play, the home screen's tab at index 1 lists Pixel Runner.
        assertTrue(Screens.waitFor(() -> Screens.texts(home.getWindow().getDecorView()).contains("Pixel Runner (USA)"), 5000));
    }

    @Test
    public void aNoAdConsoleShowsTheBlogTipAndAMissingFileTheMissingPath() throws Exception {
        // Uid 10 is opened without a download, and an archive is written where FileUtils expects
        // it. Play then starts nothing and shows a dialog containing What's new.
        ARP88GameDetailActivity wii = GameDetailTest.detail(10);
        File archive = new File(FileUtils.getArpFilePath(wii.binding.getModel()));
        archive.getParentFile().mkdirs();
        Files.write(archive.toPath(), sevenZ("duel.iso", "Wii disc".getBytes()));
        assertNull(play(wii));
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(tip.getWindow().getDecorView()).contains("What's new"));

        // Uid 3 has no file on disk, so play starts nothing and a toast reports the file as not
        // found.
        ARP88GameDetailActivity missing = GameDetailTest.detail(3);
        assertNull(play(missing));
        assertTrue(Screens.waitFor(() -> "File not found on the server.".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void aBrokenArchiveSaysSoOnTheMainThreadAndStartsNothing() throws Exception {
        // These bytes are neither 7z nor zip, so unpacking fails. The test expects a toast, a
        // dialog offering More and no start, and the archive file stays in place.
        ARP88GameDetailActivity nes = GameDetailTest.detail(2);
        File archive = new File(FileUtils.getArpFilePath(nes.binding.getModel()));
        archive.getParentFile().mkdirs();
        Files.write(archive.toPath(), "not an archive".getBytes());
        assertNull(play(nes));
        assertTrue(Screens.waitFor(() -> "The game could not be unpacked.".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("More"));
        assertTrue(archive.exists());
    }

    @Test
    public void anUnpackedArchiveNamedWithAnApostropheIsUnpackedToo() throws Exception {
        // The archive's name holds an apostrophe. P7ZipApi's pattern reads a backslash-escaped
        // apostrophe inside the quotes as part of the path, which lets extraction write duel.iso
        // into the same folder.
        File folder = new File(context.getFilesDir(), "GameCube/Duel");
        folder.mkdirs();
        Files.write(new File(folder, "Kirby's Duel.zip").toPath(), zip("duel.iso", "disc".getBytes()));
        EmulatorLauncher.extractArchiveIfNeeded(folder.getPath());
        assertTrue(new File(folder, "duel.iso").exists());
    }

    @Test
    public void theThirdPlayAsksForTheVideoAndWatchGoesOnWithNoAd() throws Exception {
        // The first two plays start the emulator at once. The third asks for a video, and its
        // positive button still leads to the emulator even though no ad loads.
        ARP88GameDetailActivity nes = downloaded(1);
        assertEquals("nes", play(nes).getStringExtra("extra_system"));
        assertEquals("nes", play(nes).getStringExtra("extra_system"));
        // play() is not used here because it would wait for a start that comes only after the
        // dialog's button is pressed.
        nes.binding.playFab.performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 5000);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(ask.getWindow().getDecorView()).contains("Watch a short video to play."));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> shadowOf(nes).peekNextStartedActivityForResult() != null, 5000);
        assertEquals("nes", shadowOf(nes).getNextStartedActivityForResult().intent.getStringExtra("extra_system"));
    }
}
