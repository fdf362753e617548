/*
 * Drives the home screen through one long test in which each step depends on the state the step
 * before it left. Two play records are first written through the game DAO on a worker thread, and
 * then the activity is built. The console buttons, the downloads item and the menu's favourites
 * and share actions are checked by reading the next intent from the activity's shadow. The
 * recent-games tab is checked by waiting on visible texts while a console filter and a long-press
 * deletion change its list.
 */
package com.renvelia.video_game_pro.arp002.arp007;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvelia.video_game_pro.Screens;
import com.renvelia.video_game_pro.arp002.arp003.ARP88DownloadingListActivity;
import com.renvelia.video_game_pro.arp002.arp004.ARP88FavoriteActivity;
import com.renvelia.video_game_pro.arp002.arp006.ARP88GameListActivity;
import com.renvelia.video_game_pro.arp002.arp009.ARP88OtherConsoleActivity;
import com.renvelia.video_game_pro.arp004.arp001.DownloadMenuItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Executors;

import app.resources.ViewIds;
import unnamed.GameUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeOpensConsolesRecentDownloadsAndFavourites() throws Exception {
        // two games played earlier: NES (uid 1) and SNES (uid 6)
        Executors.newSingleThreadExecutor().submit(() -> {
            // The writes run on a single-thread executor, and get() blocks until both rows are
            // stored, so the activity built next already sees them. The larger stamp, 2000, goes
            // to uid 6.
            GameUtils.getDao(RuntimeEnvironment.getApplication()).updateIds(1, 1000);
            return GameUtils.getDao(RuntimeEnvironment.getApplication()).updateIds(6, 2000);
        }).get();
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // read on the next line exists for the text searches.
        ARP88HomeActivity home = Robolectric.buildActivity(ARP88HomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        // The later clicks and text checks read this same decor view and assume the random picks
        // have finished loading.
        assertTrue("random picks load", Screens.waitFor(() -> Screens.find(root, "Play", null) != null, 5000));

        Screens.find(root, "NES", null).performClick();
        // getNextStartedActivity also removes the intent from the shadow's queue, so each later
        // read sees only starts that came after it.
        Intent nes = shadowOf(home).getNextStartedActivity();
        assertEquals(ARP88GameListActivity.class.getName(), nes.getComponent().getClassName());
        assertEquals("NES", nes.getStringExtra("extra_console"));
        // Screens.click is expected here to return the class name of the activity the click
        // started.
        assertEquals(ARP88OtherConsoleActivity.class.getName(), Screens.click(home, "other"));

        ((TabLayout) home.findViewById(ViewIds.home_tabs)).getTabAt(1).select();
        // Before any filter is applied, the tab at index 1 should list both seeded games.
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("Cloud Hopper (Japan)")
                && Screens.texts(root).contains("Pixel Runner (USA)"), 5000));
        Screens.click(home, "Select console");
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000);
        ListView consoles = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The index comes from the expected order All, NES, SNES, which gives 2. The next line
        // checks that the adapter really holds SNES at position 2 before that item is clicked.
        int snes = java.util.Arrays.asList("All", "NES", "SNES").indexOf("SNES");
        assertEquals("SNES", consoles.getAdapter().getItem(snes));
        // The id argument is given the same value as the position, 2.
        consoles.performItemClick(null, snes, snes);
        // The wait checks both sides: the NES title has gone and the SNES title is still shown.
        assertTrue(Screens.waitFor(() -> !Screens.texts(root).contains("Pixel Runner (USA)")
                && Screens.texts(root).contains("Cloud Hopper (Japan)"), 5000));
        // a long press and OK clears the record
        RecyclerView recent = home.findViewById(ViewIds.recycler_view);
        // After the SNES filter, child 0 is the only row left, Cloud Hopper's record.
        recent.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> !Screens.texts(root).contains("Cloud Hopper (Japan)"), 5000));

        // The downloads entry is looked up by its view class, with no text to match.
        View downloads = Screens.find(root, null, DownloadMenuItemView.class);
        downloads.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ARP88DownloadingListActivity.class.getName(), started.getComponent().getClassName());
        // clickMenuItem calls the activity's menu handling for that item id without opening the
        // menu on screen.
        shadowOf(home).clickMenuItem(ViewIds.action_favorites);
        assertEquals(ARP88FavoriteActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the device's chooser
        ComponentName chooserActivity = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        IntentFilter chooserFilter = new IntentFilter(Intent.ACTION_CHOOSER);
        chooserFilter.addCategory(Intent.CATEGORY_DEFAULT);
        // With a chooser activity and an ACTION_CHOOSER filter in the default category registered,
        // the share action's chooser intent has an activity to resolve to in the shadow package
        // manager.
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(chooserActivity);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(chooserActivity, chooserFilter);
        shadowOf(home).clickMenuItem(ViewIds.action_share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The chooser wraps the actual share intent in EXTRA_INTENT, and its text must contain a
        // details?id= link to the meta_game_center package.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.renvelia.video_game_pro.meta_game_center"));
    }
}
