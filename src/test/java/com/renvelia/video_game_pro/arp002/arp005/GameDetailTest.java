/*
 * Tests the game detail screen: its fields, box art, full-screen image and source link, the box
 * art address rule, the favourite toggle as stored in the database, and the download gates for
 * games 10 and 11. detail(uid) builds the screen for one uid and waits for its model; it is public
 * static because FavoriteTest uses it too. favourites() reads the favourite uids straight from the
 * DAO on a worker thread.
 */
package com.renvelia.video_game_pro.arp002.arp005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.renvelia.video_game_pro.Screens;
import com.renvelia.video_game_pro.arp002.arp002.ARP88BillingActivity;
import com.renvelia.video_game_pro.arp002.arp006.ARP88GameListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Executors;

import unnamed.BoxArtLoader;
import unnamed.GameUtils;
import unnamed.RomEntry;

@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {

    public static ARP88GameDetailActivity detail(long uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ARP88GameDetailActivity.class).putExtra("EXTRA_GAME_UID", uid);
        ARP88GameDetailActivity activity = Robolectric.buildActivity(ARP88GameDetailActivity.class, intent).setup().get();
        // The model arrives asynchronously; returning before it is set would let callers click on
        // an empty screen.
        assertTrue(Screens.waitFor(() -> activity.binding.getModel() != null, 5000));
        return activity;
    }

    @Test
    public void aRowOpensTheDetailWithItsFieldsBoxArtAndSourceLink() throws Exception {
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), ARP88GameListActivity.class).putExtra("extra_console", "GBA");
        ARP88GameListActivity list = Robolectric.buildActivity(ARP88GameListActivity.class, listIntent).setup().get();
        RecyclerView rows = list.binding.recyclerView;
        // The GBA list fills asynchronously; the first row is clicked only after it is laid out.
        assertTrue(Screens.waitFor(() -> rows.getChildCount() > 0, 5000));
        rows.getChildAt(0).performClick();
        ARP88GameDetailActivity activity = Screens.next(list);
        assertTrue(Screens.waitFor(() -> activity.binding.getModel() != null, 5000));
        assertEquals("Star Knight (USA)", activity.getTitle().toString());
        // The title, console, region and genre texts are waited for because the binding may fill
        // them after the model is set.
        assertTrue(Screens.waitFor(() -> Screens.texts(activity.getWindow().getDecorView()).containsAll(List.of("Star Knight (USA)", "GBA", "USA", "Action")), 5000));
        assertNotNull(activity.binding.coverImage.getDrawable());

        activity.binding.coverImage.performClick();
        // The cover click is expected to open a dialog, and the latest dialog recorded is taken to
        // be that one.
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        full.dismiss();

        activity.binding.actionButton1.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        // The link button starts an ACTION_VIEW intent whose data is the game's page address.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://www.games.example/star-knight-usa"), browser.getData());
    }

    @Test
    public void thumbnailAddressesFollowTheThumbnailFileNames() {
        // The expected address shows the naming rule: the console, then Named_Boxarts, then the
        // title with ':' replaced by '_' and spaces kept, so "Mega Man: Dr. Wily's Revenge (USA)"
        // becomes "Mega Man_ Dr. Wily's Revenge (USA).png"; the first argument does not appear in
        // the result.
        assertEquals("http://thumbnails.libretro.com/NES/Named_Boxarts/Mega Man_ Dr. Wily's Revenge (USA).png",
                BoxArtLoader.getBoxArtUrl("ttt", "Mega Man: Dr. Wily's Revenge (USA)", "NES"));
    }

    @Test
    public void theFavouriteTogglesInTheDatabase() throws Exception {
        ARP88GameDetailActivity activity = detail(5);
        activity.binding.favoriteFab.performClick();
        // The toggle writes asynchronously, so the model is polled before the database is read.
        assertTrue(Screens.waitFor(() -> activity.binding.getModel().isFavorite(), 5000));
        assertEquals(List.of(5L), favourites());
        activity.binding.favoriteFab.performClick();
        assertTrue(Screens.waitFor(() -> !activity.binding.getModel().isFavorite(), 5000));
        assertEquals(List.of(), favourites());
    }

    @SuppressWarnings("unchecked")
    private static List<Long> favourites() throws Exception {
        // The query runs on a separate thread because Room rejects queries on the main thread
        // unless they are explicitly allowed; get() blocks until the rows arrive.
        return Executors.newSingleThreadExecutor().submit(() -> {
            // The cast expects the factory to produce a LimitOffsetDataSource; loadRange(0, 20)
            // reads at most the first 20 favourites.
            List<RomEntry> rows = ((androidx.room.paging.LimitOffsetDataSource<RomEntry>)
                    GameUtils.getDao(RuntimeEnvironment.getApplication()).favoriteGamesFactory().create()).loadRange(0, 20);
            return rows.stream().map(RomEntry::getUid).collect(java.util.stream.Collectors.toList());
        }).get();
    }

    @Test
    public void unsupportedAndMultiFileConsolesGateTheDownload() {
        ARP88GameDetailActivity wii = detail(10);
        // For game 10 the download press must not start a download but must show a tip dialog that
        // contains "What's new".
        wii.binding.progressButton.performClick();
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(Screens.texts(tip.getWindow().getDecorView()).contains("What's new"));
        tip.dismiss();

        ARP88GameDetailActivity psx = detail(11);
        psx.binding.progressButton.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(ask.getWindow().getDecorView()).contains("This console needs the premium version to download."));
        // For game 11 the prompt's positive button is expected to start the billing screen,
        // checked after the looper runs.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(ARP88BillingActivity.class.getName(), shadowOf(psx).getNextStartedActivity().getComponent().getClassName());
    }
}
