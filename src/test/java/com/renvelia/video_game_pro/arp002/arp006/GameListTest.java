/*
 * Tests the list screens: a console's games with its search and filter, the empty text for a
 * filter that matches nothing, the search screen, and the other-consoles screen. The helper
 * list(console) builds a console's list. shows() waits until all the given texts are on screen.
 * lists() waits until the adapter's titles match exactly.
 */
package com.renvelia.video_game_pro.arp002.arp006;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.renvelia.video_game_pro.Screens;
import com.renvelia.video_game_pro.arp002.arp009.ARP88OtherConsoleActivity;
import com.renvelia.video_game_pro.arp002.arp010.ARP88SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.resources.ViewIds;

/** The three list screens: a console's games with the filter, search, and the other consoles. */
@RunWith(RobolectricTestRunner.class)
public class GameListTest {

    private static ARP88GameListActivity list(String console) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ARP88GameListActivity.class).putExtra("extra_console", console);
        return Robolectric.buildActivity(ARP88GameListActivity.class, intent).setup().get();
    }

    /**
     * containsAll ignores order and any extra texts, so this only proves that each given text is
     * visible somewhere.
     */
    private static boolean shows(android.app.Activity activity, String... texts) {
        return Screens.waitFor(() -> Screens.texts(activity.getWindow().getDecorView()).containsAll(List.of(texts)), 5000);
    }

    /**
     * equals is exact and depends on order: ("Block Drop (Europe)") matches only when that title
     * is the single row.
     */
    private static boolean lists(ARP88GameListActivity activity, String... titles) {
        return Screens.waitFor(() -> Screens.titles(activity.adapter).equals(List.of(titles)), 5000);
    }

    @Test
    public void consoleListShowsItsGamesAndTheFilterNarrowsIt() {
        ARP88GameListActivity activity = list("NES");
        assertEquals("NES", activity.getTitle().toString());
        assertTrue(lists(activity, "Pixel Runner (USA)", "Block Drop (Europe)", "Turbo Lane (Japan)"));
        // The search item is expected to start ARP88SearchActivity with the same console extra
        // that the list was opened with.
        shadowOf(activity).clickMenuItem(ViewIds.actionSearch);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(ARP88SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("NES", search.getStringExtra("extra_console"));

        shadowOf(activity).clickMenuItem(ViewIds.actionFilter);
        // filterDialog is set when the filter item is handled; the wait covers both its creation
        // and its showing.
        assertTrue(Screens.waitFor(() -> activity.filterDialog != null && activity.filterDialog.isShowing(), 5000));
        View dialog = activity.filterDialog.getWindow().getDecorView();
        Screens.find(dialog, "Puzzle", null).performClick();
        // The narrowed list is checked after the dialog is dismissed, so the selection has to be
        // applied by the time the dialog closes.
        activity.filterDialog.dismiss();
        assertTrue(lists(activity, "Block Drop (Europe)"));
    }

    @Test
    public void aFilterWithNoGamesShowsTheEmptyText() {
        ARP88GameListActivity activity = list("NES");
        assertTrue(lists(activity, "Pixel Runner (USA)", "Block Drop (Europe)", "Turbo Lane (Japan)"));
        shadowOf(activity).clickMenuItem(ViewIds.actionFilter);
        assertTrue(Screens.waitFor(() -> activity.filterDialog != null && activity.filterDialog.isShowing(), 5000));
        Dialog filter = activity.filterDialog;
        Screens.find(filter.getWindow().getDecorView(), "Puzzle", null).performClick();
        // Of the three NES titles, only Block Drop matches Puzzle, and its region is Europe;
        // adding USA leaves no row, and the empty text names both choices.
        Screens.find(filter.getWindow().getDecorView(), "USA", null).performClick();
        filter.dismiss();
        assertTrue(shows(activity, "No games match genre \"Puzzle\" and region \"USA\"."));
    }

    @Test
    public void searchFindsByPartOfTheNameAndClearingEmptiesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ARP88SearchActivity.class).putExtra("extra_console", "All");
        ARP88SearchActivity search = Robolectric.buildActivity(ARP88SearchActivity.class, intent).setup().get();
        SearchView view = search.binding.searchView;
        // The second argument true submits the query; the lower-case "quest" must still find
        // "Crystal Quest (Europe)" and nothing else.
        view.setQuery("quest", true);
        assertTrue(Screens.waitFor(() -> Screens.titles(search.gameAdapter).equals(List.of("Crystal Quest (Europe)")), 5000));
        // Clearing the query without submitting must empty the results, so the item count drops to
        // 0.
        view.setQuery("", false);
        assertTrue(Screens.waitFor(() -> search.gameAdapter.getItemCount() == 0, 5000));
    }

    @Test
    public void otherConsolesOpenAConsoleList() throws Exception {
        ARP88OtherConsoleActivity other = Robolectric.buildActivity(ARP88OtherConsoleActivity.class).setup().get();
        // The "Wii" entry is found by its exact text; its click is expected to start a console
        // list carrying "Wii" as its extra.
        Screens.find(other.getWindow().getDecorView(), "Wii", null).performClick();
        ARP88GameListActivity wii = Screens.next(other);
        assertEquals("Wii", wii.getIntent().getStringExtra("extra_console"));
        assertTrue(lists(wii, "Arena Duel (USA)"));
    }
}
