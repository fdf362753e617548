/*
 * Tests the favourites screen as it is reached from home. Before each test, game 5 is favourited
 * on its detail screen, then home's favourites menu item opens ARP88FavoriteActivity. Setup does
 * not finish until the adapter holds exactly "Crystal Quest (Europe)". One test checks that a row
 * opens the detail for uid 5; the other checks that a long press followed by confirming empties
 * the list.
 */
package com.renvelia.video_game_pro.arp002.arp004;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.renvelia.video_game_pro.Screens;
import com.renvelia.video_game_pro.arp002.arp005.ARP88GameDetailActivity;
import com.renvelia.video_game_pro.arp002.arp005.GameDetailTest;
import com.renvelia.video_game_pro.arp002.arp007.ARP88HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {
    private ARP88FavoriteActivity favourites;

    /** Crystal Quest is favourited on its detail, then the screen is opened from home. */
    @Before
    public void openFromHome() throws Exception {
        com.renvelia.video_game_pro.arp002.arp005.ARP88GameDetailActivity detail = GameDetailTest.detail(5);
        detail.binding.favoriteFab.performClick();
        // Waiting for the model to report the favourite keeps home and the favourites list from
        // opening before the change is visible.
        assertTrue(Screens.waitFor(() -> detail.binding.getModel().isFavorite(), 5000));
        ARP88HomeActivity home = Robolectric.buildActivity(ARP88HomeActivity.class).setup().get();
        // clickMenuItem runs the activity's option-item handling for this id, which is expected to
        // start the favourites screen consumed by the next line.
        shadowOf(home).clickMenuItem(ViewIds.action_favorites);
        favourites = Screens.next(home);
        assertTrue(Screens.waitFor(() -> Screens.titles(favourites.adapter).equals(List.of("Crystal Quest (Europe)")), 5000));
    }

    private View firstRow() {
        RecyclerView rows = favourites.binding.recyclerView;
        // A row exists only after the recycler binds the paged list, so the wait keeps
        // getChildAt(0) from returning null.
        assertTrue(Screens.waitFor(() -> rows.getChildCount() > 0, 5000));
        return rows.getChildAt(0);
    }

    @Test
    public void aRowOpensItsDetail() throws Exception {
        firstRow().performClick();
        ARP88GameDetailActivity detail = Screens.next(favourites);
        // The -1 default makes a missing extra fail the comparison, instead of passing by chance.
        assertEquals(5L, detail.getIntent().getLongExtra("EXTRA_GAME_UID", -1));
    }

    @Test
    public void longPressAndConfirmRemovesIt() {
        firstRow().performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper runs the removal started by the confirm button before polling
        // begins.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.waitFor(() -> Screens.titles(favourites.adapter).isEmpty(), 5000));
    }
}
